/*
 * Logs a download status failure under the ExperienceDataRepository tag, then emits it as a Result
 * built by ApiErrorMapper, so the flow completes without rethrowing.
 */
package feature.experience.data

import android.util.Log
import api.ApiErrorMapper
import com.zaldelix.feature.experience.domain.DownloadStatusResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<DownloadStatusResponse>>.handleUpdateDownloadStatusError(error: Throwable) {
    Log.e("ExperienceDataRepository", "Error updating download status", error)
    emit(ApiErrorMapper<DownloadStatusResponse>().fromException(error))
}
