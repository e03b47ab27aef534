package app.experience.viewmodel

internal class NavigateToAppJob(private val viewModel: ExperienceViewModel) {
    suspend fun run() {
        // Both ids are null when no tour is loaded; the event still goes out.
        val currentTour = viewModel.state.tour

        val tourId = currentTour?.id
        val langId = viewModel.state.tour?.langId

        viewModel.eventChannel.send(ExperienceEvent.NavigateToApp(tourId, langId))
    }
}
