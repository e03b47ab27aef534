/*
 * Runs the shown modal's onClickableTextClick callback and then closes the modal by clearing the
 * state to null.
 */
package app.explore.ui

import androidx.compose.runtime.MutableState
import app.core.ui.ModalData
import explore.state.ExploreEffect

class DismissStateAction(
    private val event: ExploreEffect,
    private val state: MutableState<ModalData?>
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless event is ExploreEffect.ShowModal.
        val clickableTextClick = (event as ExploreEffect.ShowModal).modal.onClickableTextClick
        clickableTextClick.invoke()
        state.value = null
    }
}
