/*
 * Uses CartScreen as a top bar, forwarding back and cart clicks to onBack and onCheckout and
 * passing no-op search and clear handlers.
 */
package app.tours

import androidx.compose.runtime.Composable
import app.cart.CartScreen

@Composable
fun TopBarItem(

    onBackClick: () -> Unit,

    onCartClick: () -> Unit

) {

    CartScreen(
        showBack = true,
        showSearch = false,
        searchListener = NoOpStringHandler.instance,
        showFooter = true,
        showHeader = false,
        onBack = onBackClick,
        onCheckout = onCartClick,
        onClear = NoOpAction.instance
    )
}
