package app.experience.viewmodel

internal class StartDownloadFailedJob(private val viewModel: ExperienceViewModel) {
    suspend fun run() {
        // Only status changes; isDownloading is not reset here.
        viewModel.uiState.value = viewModel.state.copy(
            status = DownloadStatus.FAILED
        )
        viewModel.eventChannel.send(
            ExperienceEvent.DownloadFailed
        )
    }
}
