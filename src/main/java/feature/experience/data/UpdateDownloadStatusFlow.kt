/*
 * Sends a tour download status report to the API and exposes the outcome as a one-shot flow of
 * Result. The class only wires its constructor values into emitDownloadStatus inside a fresh flow
 * on every collection, so each collect sends a new request. Errors thrown while sending are logged
 * and emitted by handleUpdateDownloadStatusError.
 */
package feature.experience.data

import api.ApiErrorMapper
import api.ExperienceApiService
import app.download.mapOrFallback
import com.zaldelix.feature.experience.domain.DownloadStatusResponse
import domain.UpdateDownloadStatusRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** Reports one download status of a tour in one language; emits the answer or the error. */
class UpdateDownloadStatusFlow(
    private val repository: ExperienceDataRepositoryImpl,
    private val tourId: Int,
    private val statusId: Int,
    private val langId: Int,
    private val message: String,
    private val platform: String,
    private val deviceName: String,
    private val deviceModel: String
) : Flow<Result<DownloadStatusResponse>> {
    override suspend fun collect(collector: FlowCollector<Result<DownloadStatusResponse>>) {
        // The catch covers only this upstream block, so an exception thrown by the collector
        // itself still propagates.
        flow {
            // langId goes in the revision slot and statusId in the status slot.
            emitDownloadStatus(repository.apiService, tourId, langId, statusId, message, platform, deviceName, deviceModel)
        }.catch { handleUpdateDownloadStatusError(it) }.collect(collector)
    }
}

internal suspend fun FlowCollector<Result<DownloadStatusResponse>>.emitDownloadStatus(
    apiService: ExperienceApiService,
    tourId: Int,
    revision: Int,
    status: Int,
    message: String,
    platform: String,
    deviceName: String,
    deviceModel: String
) {
    val request = UpdateDownloadStatusRequest(
        status = status,
        message = message,
        platform = platform,
        deviceName = deviceName,
        deviceModel = deviceModel
    )
    
    val response = apiService.updateDownloadStatus(
        tourId,
        revision,
        request
    ).mapOrFallback({ it }, ApiErrorMapper())
    
    emit(response)
}
