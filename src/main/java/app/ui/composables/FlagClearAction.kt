/*
 * Sets the shared visibility state to false each time the callback is invoked.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState

class FlagClearAction(
    private val visible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        visible.value = false
    }
}
