/*
 * Runs the shown modal's onButtonClick callback and then clears the modal state to null.
 */
package app.explore.ui

import androidx.compose.runtime.MutableState
import app.core.ui.ModalData
import explore.state.ExploreEffect

class ResetStateAction(
    private val event: ExploreEffect,
    private val state: MutableState<ModalData?>
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless event is ExploreEffect.ShowModal.
        val buttonClick = (event as ExploreEffect.ShowModal).modal.onButtonClick
        buttonClick.invoke()
        state.value = null
    }
}
