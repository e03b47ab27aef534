/*
 * Reads the current tour from UI state and sends a NavigateToApp event carrying its id and
 * language id.
 */
package app.experience.viewmodel

import app.experience.domain.ExperienceEvent

internal class NavigateToAppJob(private val viewModel: ExperienceViewModel) {
    suspend fun run() {
        val currentTour = viewModel.getState().tour

        // With no tour loaded, both ids are null and the event is still sent.
        val tourId = currentTour?.id
        val langId = viewModel.getState().tour?.langId

        viewModel.eventChannel.send(ExperienceEvent.NavigateToApp(tourId, langId))
    }
}
