/*
 * Callback that writes each new postcode text into the shared Compose state.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

class SetPostcodeState(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
