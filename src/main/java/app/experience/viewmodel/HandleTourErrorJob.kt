package app.experience.viewmodel

/**
 * Sends the tour-error event only; state is left untouched.
 */
internal class HandleTourErrorJob(private val viewModel: ExperienceViewModel) {
    suspend fun run() {
        viewModel.eventChannel.send(ExperienceEvent.ShowTourError)
    }
}
