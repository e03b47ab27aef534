/*
 * Shows the cart screen as a lazy list item, with back button and footer visible and header
 * hidden.
 */
package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.CartScreen
import app.navigation.di.AppNavigator

internal class CartCloseButtonContent(
    private val dismissCallback: AppNavigator
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Search, checkout and clear get empty lambdas, so only back reacts, through the
        // navigator.
        CartScreen(
            showBack = true,
            searchListener = {},
            showFooter = true,
            showHeader = false,
            onBack = { dismissCallback.navigateBack() },
            onCheckout = {},
            onClear = {}
        )
    }
}
