package app.explore.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import app.explore.feed.ExploreScreen
import app.navigation.calls.ComposableCalls
import app.navigation.calls.ComposableCallsBuilder
import app.navigation.di.AppNavigator
import app.navigation.screens.ExploreScreenDestination
import app.navigation.screens.MyProfileScreenDestination
import app.navigation.screens.PurchasesScreenDestination
import app.profile.MyProfileScreen
import app.purchases.PurchasesScreen

fun NavGraphBuilder(
    navGraphBuilder: ComposableCallsBuilder,
    paddingValues: PaddingValues,
    destinations: AppNavigator,
    showSearch: MutableState<Boolean>,
    query: MutableState<String>
) {
    // showSearch and query are read inside the content lambda, so each composition of this
    // destination sees their current values rather than values captured when the graph was built.
    ComposableCalls.composable(builder = navGraphBuilder, screen = ExploreScreenDestination) {
        ExploreScreen(
            collectionsResult = paddingValues,
            destReselect = destinations,
            searchFieldVisible = readFlag(showSearch),
            searchFieldValue = query.value
        ) {
            // The Boolean the screen reports is written straight into the shared showSearch state.
            showSearch.value = it
        }
    }

    ComposableCalls.composable(builder = navGraphBuilder, screen = PurchasesScreenDestination) {
        PurchasesScreen(
            appNavigator = destinations
        )
    }

    ComposableCalls.composable(builder = navGraphBuilder, screen = MyProfileScreenDestination) {
        MyProfileScreen(
            navigator = paddingValues,
            navController = destinations
        )
    }
}
