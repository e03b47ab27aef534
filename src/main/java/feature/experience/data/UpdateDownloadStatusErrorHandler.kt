package feature.experience.data

import android.util.Log
import api.ApiResults
import com.zaldelix.feature.experience.domain.DownloadStatusResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<DownloadStatusResponse>>.handleUpdateDownloadStatusError(error: Throwable) {
    // Logged before converting, because the emitted value no longer carries the throwable as a
    // failure.
    Log.e("ExperienceDataRepository", "Error updating download status", error)
    emit(Result.success(ApiResults().fromThrowable<DownloadStatusResponse>(error)))
}
