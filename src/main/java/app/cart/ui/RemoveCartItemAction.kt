/*
 * Removes a cart line on request. It logs a remove-item event with the product's sku and title,
 * then runs RemoveFromCartAction in the cart view model's coroutine scope.
 */
package app.cart.ui

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.cart2.RemoveFromCartAction
import analytics.AnalyticsLogger
import com.ralvaren.ralvaren.app.core.cart.CartItem
import com.ralvaren.ralvaren.app.core.cart.CartViewModel
import kotlinx.coroutines.launch

class RemoveCartItemAction(
    private val context: Context,
    private val viewModel: CartViewModel,
) : (CartItem) -> Unit {
    override fun invoke(item: CartItem) {
        AnalyticsLogger.logEvent(
            context,
            "click_remove_item",
            bundleOf("sku" to item.product.sku, "product_name" to item.product.title)
        )
        // The call returns at once, and the removal runs in the view model's scope.
        viewModel.viewModelScope.launch {
            RemoveFromCartAction(viewModel, item)()
        }
    }
}
