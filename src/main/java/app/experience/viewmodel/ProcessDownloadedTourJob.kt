/*
 * Finishes a successful download: clears the downloading flag, sets status COMPLETED, then sends
 * DownloadComplete followed by NavigateToTour.
 */
package app.experience.viewmodel

import app.download.DownloadStatus
import app.experience.domain.ExperienceEvent

internal class ProcessDownloadedTourJob(private val viewModel: ExperienceViewModel) {

    suspend fun run() {

        // State is updated before the events go out, so a collector reading state after either
        // event sees COMPLETED.
        viewModel._uiState.value = viewModel.getState().copy(
            isDownloading = false,
            status = DownloadStatus.COMPLETED
        )

        viewModel.eventChannel.send(
            ExperienceEvent.DownloadComplete
        )

        viewModel.eventChannel.send(
            ExperienceEvent.NavigateToTour
        )
    }
}
