/*
 * Each payment outcome is its own case. Failures carry a toast to show, and success carries a list
 * of reference strings.
 */
package payment2

import app.core.ui.ToastData

/**
 * Sealed UI model for payment flow states and messages.
 */
sealed class PaymentState {
    data class Error(val toast: ToastData) : PaymentState()
    /**
     * Both fields default to null, so a received intent may lack either value.
     */
    data class PaymentIntentReceived(
        val clientSecret: String? = null,
        val bookingIntentId: String? = null
    ) : PaymentState()
    data class PaymentCanceled(val toast: ToastData) : PaymentState()
    data class PaymentFailed(val toast: ToastData) : PaymentState()
    data class PaymentSuccess(val refList: List<String>) : PaymentState()
    data class UnknownError(val toast: ToastData) : PaymentState()
}
