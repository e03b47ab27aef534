package app.cart.ui

import androidx.compose.runtime.MutableState
import app.session.UserSessionStore
import checkout.CheckOutUiState

/** Puts the signed-in user into the checkout state, so the email field starts with their address. */
class LoadCheckOutTask(
    private val sessionManager: UserSessionStore,
    private val checkOutState: MutableState<CheckOutUiState>
) {
    operator fun invoke() {
        checkOutState.value = checkOutState.value.copy(user = sessionManager.getUser())
    }
}
