/*
 * Fetches one tour from the API and emits the answer as a single Result, passed through
 * mapOrFallback with an identity mapping; exceptions are left for the caller's catch.
 */
package feature.experience.data

import api.ApiErrorMapper
import api.ExperienceApiService
import app.download.mapOrFallback
import com.zaldelix.feature.experience.domain.model.Tour
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Tour>>.emitTour(
    apiService: ExperienceApiService,
    tourId: Int,
    revision: Int
) {
    val response = apiService.getTour(
        tourId,
        revision
    ).mapOrFallback({ it }, ApiErrorMapper())
    emit(response)
}
