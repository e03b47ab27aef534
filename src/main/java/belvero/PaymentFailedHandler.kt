/*
 * Sends a PaymentFailed state whose toast text appends the given throwable's message; a null
 * message appears as the text "null".
 */
package belvero

import com.ralvaren.ralvaren.app.feature.destinations.bookings.BookingsViewModel
import payment2.PaymentState
import app.core.ui.ToastData

class PaymentFailedHandler(
    private val viewModel: BookingsViewModel,
    private val error: Throwable
) {
    suspend fun handle() {
        viewModel.bookingsStateHolder.send(PaymentState.PaymentFailed(ToastData(description = "Payment failed: ${error.message}")))
    }
}
