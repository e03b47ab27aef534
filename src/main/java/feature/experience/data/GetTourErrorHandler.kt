package feature.experience.data

import api.ApiResults
import com.zaldelix.feature.experience.domain.model.Tour
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Tour>>.handleGetTourError(error: Throwable) {
    // Thrown errors are also emitted as success, converted by fromThrowable.
    emit(Result.success(ApiResults().fromThrowable<Tour>(error)))
}
