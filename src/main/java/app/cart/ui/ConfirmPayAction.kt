/*
 * Handles the confirm-and-pay tap. It logs an analytics event, then checks the entered card number
 * by its length and a Luhn checksum. An invalid number posts an error toast into the shared toast
 * state. A valid one launches a Stripe payment validation for the cart total in cents, in the
 * bookings view model's scope.
 */
package app.cart.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import com.ralvaren.ralvaren.app.core.cart.CartItem
import app.core.ui.ToastData
import app.core.ui.ToastType
import com.ralvaren.ralvaren.app.feature.checkOutNow.ui.CheckOutNowViewModel
import com.ralvaren.ralvaren.app.feature.destinations.bookings.BookingsViewModel
import belvero.StripePaymentValidator
import kotlinx.coroutines.launch

class ConfirmPayAction(
    private val context: Context,
    private val checkOutViewModel: CheckOutNowViewModel,
    private val cardNumberState: MutableState<String>,
    private val bookingsViewModel: BookingsViewModel,
    private val cartItems: List<CartItem>?,
    private val checkOutState: MutableState<ToastData?>,
) : () -> Unit {
    override fun invoke() {
        val product = checkOutViewModel.checkOutState.value.product
        AnalyticsLogger.logEvent(
            context,
            "click_confirm_pay",
            bundleOf(
                "sku" to product?.sku,
                "product_name" to product?.title,
                "payment_method" to "debit_card"
            )
        )
        // Grouping spaces and dashes are dropped, so only the digits count toward the 13 to 19
        // length range.
        val cardNumber = cardNumberState.value.replace(" ", "").replace("-", "")
        val validLength = cardNumber.length in 13..19
        // Luhn checksum over the card digits
        val passesLuhn = validLength && run {
            // Reversing puts the check digit at index 0, so every odd index is doubled; for
            // example, 8 doubles to 16 and is reduced to 7. A non-digit character is dropped by
            // mapNotNull, so the size check then rejects the number.
            val nums = cardNumber.reversed().mapNotNull { it.toString().toIntOrNull() }
            if (nums.size != cardNumber.length) false else {
                val sum = nums.mapIndexed { i, d ->
                    if (i % 2 == 1) { val doubled = d * 2; if (doubled > 9) doubled - 9 else doubled } else d
                }.sum()
                sum % 10 == 0
            }
        }
        // Returning here means no session token is read and no payment starts for an invalid
        // number.
        if (!passesLuhn) {
            checkOutState.value = ToastData(
                toastType = ToastType.ERROR,
                description = "Invalid card details"
            )
            return
        }
        val sessionToken = bookingsViewModel.sessionManager.getSecurityToken()
        // Item totals are summed as euros and scaled to cents, so 12.5 plus 30 gives 4250. A null
        // cart gives 0.
        val amountCents = (cartItems?.sumOf { it.totalPrice.toDouble() } ?: 0.0) * 100
        bookingsViewModel.viewModelScope.launch {
            StripePaymentValidator(
                viewModel = bookingsViewModel,
                sessionToken = sessionToken,
                source = "Android",
                amount = Math.round(amountCents).toInt(),
                currency = "EUR"
            ).validate()
        }
    }
}
