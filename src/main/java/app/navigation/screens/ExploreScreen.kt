/*
 * Describes the navigation destination for the explore screen, whose two optional query arguments
 * control whether search starts focused and what text it holds. invoke writes both values into the
 * query string. The arguments list gives each one a nav type and a default, so the host can parse
 * them back or fill them in. argsFrom reads the resulting bundle into NavArgs, and Content
 * forwards those values to app.explore.ui.ExploreScreen. Content also forwards PaddingValues,
 * which it takes from the destination's dependencies.
 */
package app.navigation.screens

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.navigation.di.NavigationDestinationAdapter
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType as BoolNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as NavTypes
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object ExploreScreen : ScreenDestination<ExploreScreen.NavArgs> {
    override val screenName: String = "explore_screen"
    /**
     * Query parameters, unlike path placeholders, may be left out of a navigation route; the
     * defaults set in SearchFocusedArgSpec and SearchStringArgSpec then supply the values.
     */
    override val route: String = screenName + "?isSearchFocused={isSearchFocused}&searchString={searchString}"

    data class NavArgs(
        val isSearchFocused: Boolean = false,
        val searchString: String = "",
    )

    override val deepLinks: List<NavDeepLink> = emptyList()

    object SearchFocusedArgSpec : (NavArgumentBuilder) -> Unit {
        override fun invoke(navArgument: NavArgumentBuilder) {
            navArgument.type = BoolNavType
            navArgument.defaultValue = false
        }
    }
    object SearchStringArgSpec : (NavArgumentBuilder) -> Unit {
        override fun invoke(navArgument: NavArgumentBuilder) {
            navArgument.type = NavTypes
            navArgument.defaultValue = ""
        }
    }
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("isSearchFocused", SearchFocusedArgSpec),
        navArgument("searchString", SearchStringArgSpec),
    )

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * When a query parameter is omitted, the defaults declared in the arg specs normally fill the
     * bundle. So the throws here are reached when the bundle is null or a value cannot be read
     * from it.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        val searchFocused = 
            bundle?.let {
                BoolNavType.get(it, "isSearchFocused")
            } ?: throw RuntimeException("'isSearchFocused' argument is not mandatory and not nullable but was not present!")
        
    val searchString = 
            bundle?.let {
                NavTypes.get(it, "searchString")
            } ?: throw RuntimeException("'searchString' argument is not mandatory and not nullable but was not present!")
        
        return NavArgs(
            isSearchFocused = searchFocused,
            searchString = searchString,
        )
    }

    /**
     * Both parameters are always written out. For example, NavArgs(isSearchFocused = true,
     * searchString = "rome") yields explore_screen?isSearchFocused=, then the serialized true,
     * then &searchString=, then the serialized "rome".
     */
    override fun invoke(navArgs: NavArgs) = Direction(
        screenName + "?isSearchFocused=" + BoolNavType.serializeValue(navArgs.isSearchFocused) +
            "&searchString=" + NavTypes.serializeValue("searchString", navArgs.searchString)
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        // require expects a PaddingValues to have been registered in the destination's
        // dependencies; the explore UI receives it alongside the two parsed arguments.
        app.explore.ui.ExploreScreen(
            paddingValues = buildDependencies().require<PaddingValues>(),
            navigator = NavigationDestinationAdapter(navController, navBackStackEntry),
            isSearchVisible = args.isSearchFocused,
            searchQuery = args.searchString,
        )
    }
}
