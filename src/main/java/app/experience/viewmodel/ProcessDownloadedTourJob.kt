package app.experience.viewmodel

internal class ProcessDownloadedTourJob(private val viewModel: ExperienceViewModel) {

    suspend fun run() {

        // State changes before the events, so collectors reacting to them see COMPLETE.
        viewModel.uiState.value = viewModel.state.copy(
            isDownloading = false,
            status = DownloadStatus.COMPLETE
        )

        viewModel.eventChannel.send(
            ExperienceEvent.DownloadComplete
        )

        // Sent after DownloadComplete; channel order keeps that sequence.
        viewModel.eventChannel.send(
            ExperienceEvent.NavigateToTour
        )
    }
}
