package app.explore.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.navigation.di.AppNavigator

/**
 * The caller's MutableState objects are passed through as they are, so any value written through
 * them is seen by the caller's own state.
 */
@Composable
fun SearchScaffoldContent(
    paddingValues: PaddingValues,
    navHostController: NavHostController,
    destinations: AppNavigator,
    showSearch: MutableState<Boolean>,
    query: MutableState<String>
) {
    CompositionLocalProvider {
        SearchScaffoldBody(
            upPress = navHostController,
            paddings = paddingValues,
            destinations = destinations,
            searchVisible = showSearch,
            searchInput = query
        )
    }
}
