/*
 * Flips the shared Boolean Compose state each time it is called.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

class ToggleFlagAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
