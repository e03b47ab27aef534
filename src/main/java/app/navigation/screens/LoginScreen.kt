/*
 * Defines the login destination: a route template with one autoOpen query argument, a way to read
 * it back from a Bundle, and a way to build a Direction to it. invoke delegates to createRoute,
 * whose string the graph matches against route; argsFrom turns the matched value into NavArgs, and
 * Content hands autoOpen to the login UI under the name homeArg.
 */
package app.navigation.screens

import app.navigation.di.NavigationDestinationAdapter
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import auth.login.navigation.LoginScreen as LoginScreenContent

object LoginScreen : ScreenDestination<LoginScreen.NavArgs> {
    override val screenName = "login_screen"

    /**
     * Because autoOpen is a query argument, a bare login_screen route can still match, and the
     * default of explore then fills it in.
     */
    override val route: String = screenName + "?autoOpen={autoOpen}"

    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("autoOpen") {
                type = DestinationsStringNavType
                defaultValue = "explore"
            }
        )

    override val deepLinks: List<NavDeepLink> = emptyList()

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // Reads the argument from the bundle, if there is one
        val autoOpen = (if (bundle != null) DestinationsStringNavType.get(bundle, "autoOpen") else null) as String?
            ?: throw RuntimeException("'autoOpen' argument is not mandatory and not nullable but was not present!")
        // This line is reached only when the bundle held a String under autoOpen; a null bundle or
        // a missing key throws instead.
        return NavArgs(autoOpen)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        // The adapter is built anew on each run of Content; autoOpen reaches the login UI
        // unchanged, as homeArg.
        LoginScreenContent(navigator = NavigationDestinationAdapter(navController, navBackStackEntry), homeArg = args.autoOpen)
    }

    override fun invoke(navArgs: NavArgs) = createRoute(navArgs.autoOpen)

    data class NavArgs(val autoOpen: String = "explore")

    fun createRoute(autoOpen: String): Direction {
        val encodedAutoOpen = DestinationsStringNavType.serializeValue("autoOpen", autoOpen)
        // For example, createRoute("explore") gives login_screen?autoOpen= followed by
        // serializeValue's form of explore.
        return Direction(screenName + "?autoOpen=" + encodedAutoOpen)
    }
}
