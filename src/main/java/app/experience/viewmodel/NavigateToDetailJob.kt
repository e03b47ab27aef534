package app.experience.viewmodel

/**
 * Emits a one-off navigation event; nothing in state changes.
 */
internal class NavigateToDetailJob(private val viewModel: ExperienceViewModel) {
    suspend fun run() {
        viewModel.eventChannel.send(ExperienceEvent.NavigateToDetail)
    }
}
