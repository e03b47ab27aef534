/*
 * Marks the download FAILED and sends DownloadFailed; isDownloading and the progress fields are
 * left as they were.
 */
package app.experience.viewmodel

import app.download.DownloadStatus
import app.experience.domain.ExperienceEvent

internal class StartDownloadFailedJob(private val viewModel: ExperienceViewModel) {
    suspend fun run() {
        viewModel._uiState.value = viewModel.getState().copy(
            status = DownloadStatus.FAILED
        )
        viewModel.eventChannel.send(
            ExperienceEvent.DownloadFailed
        )
    }
}
