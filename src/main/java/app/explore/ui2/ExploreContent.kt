/*
 * Shows the cart screen on the explore page and wires its search, clear and checkout callbacks to
 * state held by the caller. The search flag switches between the header-and-search layout and the
 * footer layout. Checkout logs an analytics event, copies any visible search into the filter
 * state, and then navigates.
 */
package app.explore.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import analytics.AnalyticsLogger
import app.cart.CartScreen
import app.navigation.di.AppNavigator
import app.navigation.screens.CheckOutNowScreen as CheckOutNowScreenDestination

@Composable
fun ExploreContent(
    queryState: MutableState<String>,
    showSearchState: MutableState<Boolean>,
    showFilterState: MutableState<Boolean>,
    filterState: MutableState<String>,
    context: Context,
    destinations: AppNavigator
) {
    // The header and search show together, and the footer shows only while search is hidden.
    CartScreen(
        showSearch = showSearchState.value,
        showHeader = showSearchState.value,
        searchListener = { queryState.value = it },
        showFooter = !showSearchState.value,
        showBack = false,
        onClear = {
            showSearchState.value = false
            queryState.value = ""
            showFilterState.value = false
            filterState.value = ""
        },
        onCheckout = {
            AnalyticsLogger.logEvent(
                context,
                "click_cart",
                bundleOf(
                    "screen_name" to "explore_page"
                )
            )

            // Keep the active search as the filter before leaving the page
            if (showSearchState.value) {
                // This branch runs only while search is visible, so the filter is turned on; for
                // example, the query "shoes" becomes the filter "shoes".
                showFilterState.value = showSearchState.value
                filterState.value = queryState.value
            }
            destinations.navigate(CheckOutNowScreenDestination)
        }
    )
}
