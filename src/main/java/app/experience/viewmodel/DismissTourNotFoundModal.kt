/*
 * Sends the DismissTourNotFoundModal event from a viewModelScope coroutine, so callers need not
 * suspend.
 */
package app.experience.viewmodel

import androidx.lifecycle.viewModelScope
import app.experience.domain.ExperienceEvent
import kotlinx.coroutines.launch

fun ExperienceViewModel.dismissTourNotFoundModal() {
    viewModelScope.launch {
        eventChannel.send(ExperienceEvent.DismissTourNotFoundModal)
    }
}
