/*
 * Sends a NavigateToDetail event through the view model's event channel, touching no UI state.
 */
package app.experience.viewmodel

import app.experience.domain.ExperienceEvent

internal class NavigateToDetailJob(private val viewModel: ExperienceViewModel) {
    suspend fun run() {
        viewModel.eventChannel.send(ExperienceEvent.NavigateToDetail)
    }
}
