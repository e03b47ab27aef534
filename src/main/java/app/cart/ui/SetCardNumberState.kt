/*
 * Callback that writes each new card number text into shared Compose state.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState

class SetCardNumberState(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
