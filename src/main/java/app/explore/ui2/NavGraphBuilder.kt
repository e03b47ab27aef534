/*
 * Registers the explore, purchases and profile destinations on a navigation graph builder and
 * passes each the shared padding and navigator. Only the explore route reads the search flag and
 * query. Its trailing callback writes the flag back, so that screen can open or close search in
 * state the caller owns.
 */
package app.explore.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.explore.ui.ExploreScreen
import app.navigation.di.AppNavigator
import app.navigation.screens.ExploreScreen as ExploreScreenDestination
import app.navigation.screens.MyProfileScreen as MyProfileScreenDestination
import app.navigation.screens.PurchasesScreen as PurchasesScreenDestination
import myprofile.ui.MyProfileScreen
import purchases.PurchasesScreen

fun NavGraphBuilder(
    navGraphBuilder: NavGraphBuilder,
    paddingValues: PaddingValues,
    destinations: AppNavigator,
    showSearch: MutableState<Boolean>,
    query: MutableState<String>
) {
    // The state values are read inside the destination lambda, so this destination recomposes when
    // the caller changes the search flag or the query.
    navGraphBuilder.composable(ExploreScreenDestination.route) {
        ExploreScreen(
            paddingValues = paddingValues,
            navigator = destinations,
            isSearchVisible = showSearch.value,
            searchQuery = query.value
        ) {
            showSearch.value = it
        }
    }

    navGraphBuilder.composable(PurchasesScreenDestination.route) {
        PurchasesScreen(
            navigator = destinations,
            paddingValues = paddingValues
        )
    }

    navGraphBuilder.composable(MyProfileScreenDestination.route) {
        MyProfileScreen(
            paddingValues = paddingValues,
            navigator = destinations
        )
    }
}
