/*
 * Callback that writes each new phone text into the shared Compose state.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

class SetPhoneState(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
