/*
 * Callback that writes each new email text into the shared Compose state.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

class SetEmailState(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
