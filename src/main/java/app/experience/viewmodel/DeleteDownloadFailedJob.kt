/*
 * Marks the download as failed in the view model's UI state, then sends a DownloadFailed event
 * through the event channel.
 */
package app.experience.viewmodel

import app.download.DownloadStatus
import app.experience.domain.ExperienceEvent

internal class DeleteDownloadFailedJob(private val viewModel: ExperienceViewModel) {
    suspend fun run() {
        viewModel._uiState.value = viewModel.getState().copy(
            status = DownloadStatus.FAILED
        )
        viewModel.eventChannel.send(
            ExperienceEvent.DownloadFailed
        )
    }
}
