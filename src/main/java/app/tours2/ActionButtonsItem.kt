/*
 * Shows the cart screen as a lazy-list item with the back button and footer visible. Back calls
 * the first action and checkout calls the second; search and clear do nothing.
 */
package app.tours2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.CartScreen

class ActionButtonsItem(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) {
    @Composable
    fun LazyItemScope.invoke() {
        CartScreen(
            showBack = true,
            showSearch = false,
            searchListener = EmptyStringConsumer,
            showFooter = true,
            showHeader = false,
            onBack = { firstAction() },
            onCheckout = { secondAction() },
            onClear = NoOpAction
        )
    }
}
