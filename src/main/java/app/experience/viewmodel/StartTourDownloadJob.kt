/*
 * Starts a tour download: sets status IN_PROGRESS, then hands DownloadHelper three callbacks bound
 * to the view model. Progress reports are copied into UI state, a failure launches
 * StartDownloadFailedJob in viewModelScope, and a finished zip path is passed to
 * processDownloadedTour with 1000L as its first argument. run itself does not suspend and returns
 * once startDownload returns.
 */
package app.experience.viewmodel

import app.download.DownloadStatus
import android.content.Context
import app.download.DownloadHelper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class StartTourDownloadJob(
    private val viewModel: ExperienceViewModel,
    private val context: Context,
    private val tourId: Int,
    private val langId: Int
) {
    fun run() {
        // Status is set before startDownload, so every later callback copies a state that already
        // shows IN_PROGRESS.
        viewModel._uiState.value = viewModel.getState().copy(
            status = DownloadStatus.IN_PROGRESS
        )
        DownloadHelper.startDownload(
            context,
            tourId,
            langId,
            ProgressCallback(viewModel),
            DownloadFailedCallback(viewModel),
            DownloadZipCallback(viewModel)
        )
    }

    /**
     * Writes the four progress values into state the same way DownloadProgressReporter does,
     * leaving status untouched.
     */
    private class ProgressCallback(
        private val viewModel: ExperienceViewModel
    ) : (Float, String, String, String) -> Unit {
        override fun invoke(progress: Float, totalMB: String, downloadedMB: String, percentage: String) {
            viewModel._uiState.value = viewModel.getState().copy(
                progress = progress,
                totalMB = totalMB,
                downloadedMB = downloadedMB,
                percentage = percentage
            )
        }
    }

    private class DownloadFailedCallback(
        private val viewModel: ExperienceViewModel
    ) : () -> Unit {
        override fun invoke() {
            // Launched in viewModelScope so this non-suspending callback can run the suspending
            // job.
            viewModel.viewModelScope.launch {
                StartDownloadFailedJob(viewModel).run()
            }
        }
    }

    private class DownloadZipCallback(
        private val viewModel: ExperienceViewModel
    ) : (String) -> Unit {
        override fun invoke(zipFilePath: String) {
            // Re-publishes the current state unchanged before the archive is processed
            viewModel._uiState.value = viewModel.getState().copy()
            viewModel.processDownloadedTour(1000L, zipFilePath)
        }
    }
}
