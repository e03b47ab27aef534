package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navigation.ComposableDestination
import app.navigation.DestinationScope
import app.navigation.DestinationStyle
import app.navigation.NavRoute

/**
 * Argument-free destination: the route is just the name, there are no deep links, and buildArgs
 * returns Unit without reading the bundle.
 */
object ForgotScreen : ScreenDestination<Unit>, ComposableDestination, NavRoute {
    override val name: String = "forgot_screen"
    override val route: String = name

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val arguments: List<NamedNavArgument> = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    override fun buildArgs(bundle: Bundle?): Unit = Unit

    @Composable
    override fun Content(scope: DestinationScope<Unit>) {
app.auth.ui.ForgotScreen(
            navigator = scope.navigator,
        )
    }
}
