/*
 * Handles a failed download: clears the downloading flag, sets status FAILED, sends
 * DownloadFailed, then logs the given message under the "Redownload" tag.
 */
package app.experience.viewmodel

import app.download.DownloadStatus
import app.experience.domain.ExperienceEvent
import android.util.Log

internal class RetryDownloadErrorJob(private val viewModel: ExperienceViewModel, private val message: String) {
    suspend fun run() {
        // Unlike the start and delete failure jobs, this one also clears isDownloading.
        viewModel._uiState.value = viewModel.getState().copy(
            isDownloading = false,
            status = DownloadStatus.FAILED
        )
        viewModel.eventChannel.send(
            ExperienceEvent.DownloadFailed
        )
        Log.e("Redownload", message)
    }
}
