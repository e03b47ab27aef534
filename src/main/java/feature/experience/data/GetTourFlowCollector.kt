package feature.experience.data

import api.ApiResults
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
        tourId = tourId,
        revision = revision
    ).mapOrFallback({ it }, ApiResults())
    // Always emitted as Result.success, so collectors never get Result.failure from this path.
    emit(Result.success(response))
}
