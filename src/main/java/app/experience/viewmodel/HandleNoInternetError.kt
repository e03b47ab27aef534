/*
 * Sends one fixed no-internet message event; it suspends, so getAccess runs it inside a coroutine.
 */
package app.experience.viewmodel

import app.experience.domain.ExperienceEvent

suspend fun ExperienceViewModel.handleNoInternetError() {
    eventChannel.send(ExperienceEvent.ShowMessage("No internet connection. Please check your connection and try again."))
}
