package app.experience.viewmodel

internal class DeleteDownloadFailedJob(private val viewModel: ExperienceViewModel) {
    /**
     * Sets FAILED but leaves isDownloading as it was.
     */
    suspend fun run() {
        viewModel.uiState.value = viewModel.state.copy(
            status = DownloadStatus.FAILED
        )
        viewModel.eventChannel.send(
            ExperienceEvent.DownloadFailed
        )
    }
}
