/*
 * Declares the web view destination, whose optional url string is passed as a query parameter
 * rather than a path segment. createRoute and invoke build the Direction, argsFrom reads the url
 * back, and Content forwards it, possibly null, to the imported web view composable.
 */
package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import myprofile.ui.WebViewScreen as WebViewScreenContent

object WebViewScreen : ScreenDestination<WebViewScreen.NavArgs> {
    override val screenName = "web_view_screen"

    override val route = "$screenName?url={url}"

    override fun invoke(navArgs: NavArgs) = createRoute(navArgs.url)

    fun createRoute(url: String?): Direction {
        return Direction("$screenName?url=${DestinationsStringNavType.serializeValue("url", url)}")
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("url") {
                type = DestinationsStringNavType
                // Marked nullable so a route built from a null url still resolves; argsFrom then
                // returns NavArgs with a null url instead of throwing.
                nullable = true
            }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null bundle also maps to a null url rather than an error.
        return NavArgs(url = (if (bundle != null) DestinationsStringNavType.get(bundle, "url") else null) as String?)
    }

    data class NavArgs(val url: String?)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        WebViewScreenContent(navArgs.url)
    }
}
