/*
 * Reports a canceled payment by sending a PaymentCanceled state with a fixed toast text, then
 * writing a debug log entry.
 */
package belvero

import android.util.Log
import com.ralvaren.ralvaren.app.feature.destinations.bookings.BookingsViewModel
import payment2.PaymentState
import app.core.ui.ToastData

class PaymentCanceledHandler(
    private val viewModel: BookingsViewModel
) {
    suspend fun handle() {
        viewModel.bookingsStateHolder.send(PaymentState.PaymentCanceled(ToastData(description = "Payment was canceled")))
        Log.d("PaymentResult", "Payment was canceled")
    }
}
