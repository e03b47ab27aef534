package app.tours

import androidx.compose.runtime.Composable
import app.cart.CartScreen

@Composable
fun TopBarItem(

    onBackClick: () -> Unit,

    onCartClick: () -> Unit

) {

    // Search text changes and login clicks are ignored here; only back and cart reach the caller.
    CartScreen(
        showSearchBar = true,
        showDetailsTopBar = false,
        onSearchTextChange = NoOpStringHandler.instance,
        showCartTopBar = true,
        showTabs = false,
        onBackClick = onBackClick,
        onCartClick = onCartClick,
        onLoginClick = NoOpAction.instance
    )
}
