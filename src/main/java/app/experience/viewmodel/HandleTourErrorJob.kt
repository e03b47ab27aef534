/*
 * Sends a ShowTourError event through the view model's event channel, with no state change.
 */
package app.experience.viewmodel

import app.experience.domain.ExperienceEvent

internal class HandleTourErrorJob(private val viewModel: ExperienceViewModel) {
    suspend fun run() {
        viewModel.eventChannel.send(ExperienceEvent.ShowTourError)
    }
}
