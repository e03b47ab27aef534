/*
 * Declares the view-all grid destination, whose single ViewAllGrid argument travels in the route
 * path through the custom viewAllGridNavType. The operator invoke serializes a grid into a
 * Direction, argsFrom decodes it back from the bundle, and Content renders ViewAllGridScreen with
 * the decoded grid and a navigation adapter.
 */
package app.navigation.screens

import android.os.Bundle
import app.navigation.di.NavigationDestinationAdapter
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ralvaren.ralvaren.app.feature.explore.ui.ViewAllGrid
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import app.explore.ui.ViewAllGridScreen
import navargs.viewAllGridNavType

object ViewAllScreen : ScreenDestination<ViewAllScreen.NavArgs> {
    override val baseRoute = "view_all_screen"

    override val route = "$baseRoute/{list}"

    /**
     * Lets callers write ViewAllScreen(grid); the serialized text fills the {list} segment of
     * route.
     */
    operator fun invoke(list: ViewAllGrid): Direction {
        return Direction("$baseRoute/${viewAllGridNavType.serializeValue(list)}")
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("list") {
                type = viewAllGridNavType
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * safeGet receives the bundle even when it is null; a null result in either case throws,
     * because the grid is mandatory.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            list = viewAllGridNavType.safeGet(bundle, "list")
                ?: throw RuntimeException("'list' argument is mandatory, but was not present!")
        )
    }

    /**
     * Delegates to the grid overload so both entry points build identical routes.
     */
    override fun invoke(navArgs: NavArgs) = invoke(navArgs.list)

    data class NavArgs(
        val list: ViewAllGrid
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        ViewAllGridScreen(
            args.list,
            NavigationDestinationAdapter(navController, navBackStackEntry)
        )
    }
}
