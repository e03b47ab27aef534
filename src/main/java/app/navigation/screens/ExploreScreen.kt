package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.navigation.DestinationScope
import app.navigation.DestinationStyle
import navtypes.BoolNavType
import navtypes.NavTypes

object ExploreScreen : ScreenDestination<ExploreScreen.NavArgs> {
    override val name: String = "explore_screen"
    /**
     * Query-parameter form makes both arguments optional; "explore_screen" alone still matches,
     * and the defaults set in the arg specs fill the values.
     */
    override val route: String = name + "?isSearchFocused={isSearchFocused}&searchString={searchString}"

    data class NavArgs(
        val isSearchFocused: Boolean = false,
        val searchString: String = "",
    )

    override val deepLinks: List<NavDeepLink> = emptyList()

    object SearchFocusedArgSpec : (NavArgumentBuilder) -> Unit {
        override fun invoke(navArgument: NavArgumentBuilder) {
            navArgument.type = BoolNavType
            // Navigation puts this default into the bundle when the query omits it, so buildArgs
            // gets false instead of hitting the throw.
            navArgument.defaultValue = false
        }
    }
    object SearchStringArgSpec : (NavArgumentBuilder) -> Unit {
        override fun invoke(navArgument: NavArgumentBuilder) {
            navArgument.type = NavTypes
            // An empty string stands for no search query when the route carries none.
            navArgument.defaultValue = ""
        }
    }
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("isSearchFocused", SearchFocusedArgSpec),
        navArgument("searchString", SearchStringArgSpec),
    )

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * The throws fire only on a null bundle or a missing entry; the NavArgs constructor defaults
     * are never used on this path.
     */
    override fun buildArgs(bundle: Bundle?): NavArgs {
        val searchFocused = 
            bundle?.let {
                BoolNavType["isSearchFocused", it]
            } ?: throw RuntimeException("'isSearchFocused' argument is not mandatory and not nullable but was not present!")
        
    val searchString = 
            bundle?.let {
                NavTypes["searchString", it]
            } ?: throw RuntimeException("'searchString' argument is not mandatory and not nullable but was not present!")
        
        return NavArgs(
            isSearchFocused = searchFocused,
            searchString = searchString,
        )
    }

    @Composable
    override fun Content(scope: DestinationScope<NavArgs>) {
        val dependencies = scope.dependencies
        val args = scope.args as NavArgs
app.explore.ui.ExploreScreen(
            paddingValues = dependencies.resolve(),
            navigator = scope.navigator,
            isSearchBarFocused = args.isSearchFocused,
            searchQuery = args.searchString,
        )
    }
}
