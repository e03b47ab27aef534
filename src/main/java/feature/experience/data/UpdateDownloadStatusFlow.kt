package feature.experience.data

import api.ApiResults
import api.ExperienceApiService
import app.download.mapOrFallback
import com.zaldelix.feature.experience.domain.DownloadStatusResponse
import domain.UpdateDownloadStatusRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<DownloadStatusResponse>>.emitDownloadStatus(
    apiService: ExperienceApiService,
    tourId: Int,
    revision: Int,
    status: Int,
    language: String,
    region: String,
    downloadPath: String,
    checksum: String
) {
    // tourId and revision are passed to the call separately; only the remaining fields go into the
    // request object.
    val request = UpdateDownloadStatusRequest(
        status = status,
        language = language,
        region = region,
        downloadPath = downloadPath,
        checksum = checksum
    )
    
    val response = apiService.updateDownloadStatus(
        tourId = tourId,
        revision = revision,
        request = request
    ).mapOrFallback({ it }, ApiResults())
    
    // Always emitted as Result.success, so collectors never get Result.failure from this path.
    emit(Result.success(response))
}
