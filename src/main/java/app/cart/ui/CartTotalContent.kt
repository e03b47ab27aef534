/*
 * Sums cart item prices into a label and shows it in a pay-now button as a lazy list item.
 */
package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.core.ui.PayNowButton
import com.ralvaren.ralvaren.app.core.cart.CartItem

internal class CartTotalContent(
    private val cartItems: List<CartItem>,
    private val onCheckout: () -> Unit,
    private val isLoading: Boolean,
    private val isPayEnabled: Boolean
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Two items priced 2.5 and 3 give "5.50€", while an empty cart gives "0€" with no
        // decimals. format uses the default locale's decimal separator.
        val totalPrice = if (cartItems.isNotEmpty()) {
            "%.2f€".format(cartItems.sumOf { it.totalPrice.toDouble() })
        } else {
            "0€"
        }
        PayNowButton(
            totalPrice = totalPrice,
            onPayNowClick = onCheckout,
            isLoading = isLoading,
            enabled = isPayEnabled
        )
    }
}
