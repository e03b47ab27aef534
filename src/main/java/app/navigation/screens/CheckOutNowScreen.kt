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
 * The route is the bare name with no placeholders, so the bundle is never read and buildArgs
 * always returns Unit.
 */
object CheckOutNowScreen : ScreenDestination<Unit>, ComposableDestination, NavRoute {
    override val name: String = "check_out_now_screen"
    override val route: String = name

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val arguments: List<NamedNavArgument> = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    override fun buildArgs(bundle: Bundle?): Unit = Unit

    @Composable
    override fun Content(scope: DestinationScope<Unit>) {
app.cart.ui.CheckOutNowScreen(
            navigator = scope.navigator,
        )
    }
}
