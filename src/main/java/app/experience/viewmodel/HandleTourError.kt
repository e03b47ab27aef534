/*
 * Sends the TourError event; getAccess calls it for coded data errors.
 */
package app.experience.viewmodel

import app.experience.domain.ExperienceEvent

suspend fun ExperienceViewModel.handleTourError() {
    eventChannel.send(ExperienceEvent.TourError)
}
