/*
 * Callback that writes each new CVV text into shared Compose state.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

class SetCvvState(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
