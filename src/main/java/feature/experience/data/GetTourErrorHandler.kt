/*
 * Emits an error thrown while loading a tour as a Result built by ApiErrorMapper, so collectors
 * get a value instead of the exception.
 */
package feature.experience.data

import api.ApiErrorMapper
import com.zaldelix.feature.experience.domain.model.Tour
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Tour>>.handleGetTourError(error: Throwable) {
    emit(ApiErrorMapper<Tour>().fromException(error))
}
