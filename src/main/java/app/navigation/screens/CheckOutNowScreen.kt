/*
 * Declares the argument-free destination for the checkout screen, which renders
 * app.cart.ui.CheckOutNowScreen with a navigator built from the current controller and back stack
 * entry.
 */
package app.navigation.screens

import app.navigation.di.NavigationDestinationAdapter
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The route is the bare name with no placeholders, so the bundle is never read and argsFrom
 * always returns Unit.
 */
object CheckOutNowScreen : ScreenDestination<Unit>, DirectionDestinationSpec, Direction {
    /**
     * Because the object itself implements Direction, callers navigate by passing
     * CheckOutNowScreen directly, and its route is baseRoute unchanged.
     */
    override val baseRoute: String = "check_out_now_screen"
    override val route: String = baseRoute

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val arguments: List<NamedNavArgument> = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?) = Unit

    /**
     * This overload matches the Bundle one, so code reading arguments from a SavedStateHandle also
     * gets Unit.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
app.cart.ui.CheckOutNowScreen(
            navigator = NavigationDestinationAdapter(navController, navBackStackEntry),
        )
    }
}
