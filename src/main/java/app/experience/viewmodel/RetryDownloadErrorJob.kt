package app.experience.viewmodel

import android.util.Log

internal class RetryDownloadErrorJob(private val viewModel: ExperienceViewModel, private val message: String) {
    suspend fun run() {
        // Unlike the start-failure job, this also clears isDownloading.
        viewModel.uiState.value = viewModel.state.copy(
            isDownloading = false,
            status = DownloadStatus.FAILED
        )
        viewModel.eventChannel.send(
            ExperienceEvent.DownloadFailed
        )
        Log.e("Redownload", message)
    }
}
