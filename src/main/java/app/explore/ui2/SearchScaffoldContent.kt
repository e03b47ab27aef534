/*
 * Hosts the tab navigation graph. The outer composable wraps the body in a
 * CompositionLocalProvider. The body builds a NavHost on the given controller, starting at the
 * explore route, and delegates destination setup to NavGraphBuilder along with the caller's search
 * flag and query.
 */
package app.explore.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.di.AppNavigator
import app.navigation.screens.ExploreScreen

@Composable
fun SearchScaffoldContent(
    paddingValues: PaddingValues,
    navHostController: NavHostController,
    destinations: AppNavigator,
    showSearch: MutableState<Boolean>,
    query: MutableState<String>
) {
    CompositionLocalProvider {
        // The nav controller is passed as upPress, and the body uses it as the NavHost controller.
        SearchScaffoldBody(
            upPress = navHostController,
            paddings = paddingValues,
            destinations = destinations,
            searchVisible = showSearch,
            searchInput = query
        )
    }
}

/**
 * The tab graph: explore (start), purchases and profile, inside the home scaffold's padding.
 */
@Composable
fun SearchScaffoldBody(
    upPress: NavHostController,
    paddings: PaddingValues,
    destinations: AppNavigator,
    searchVisible: MutableState<Boolean>,
    searchInput: MutableState<String>
) {
    // The start destination has to be one of the routes NavGraphBuilder registers; explore is one,
    // so the host opens on it.
    NavHost(navController = upPress, startDestination = ExploreScreen.route) {
        NavGraphBuilder(this, paddings, destinations, searchVisible, searchInput)
    }
}
