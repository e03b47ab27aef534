/*
 * Declares the argument-free destination for the forgot screen, which renders forgot.ForgotScreen
 * with a navigator built from the current controller and back stack entry.
 */
package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.navigation.di.NavigationDestinationAdapter
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * Argument-free destination: the route is just the name, there are no deep links, and argsFrom
 * returns Unit without reading the bundle.
 */
object ForgotScreen : ScreenDestination<Unit>, DirectionDestinationSpec, Direction {
    /**
     * Since the object also implements Direction, passing ForgotScreen itself to the navigator
     * targets this plain route.
     */
    override val screenName: String = "forgot_screen"
    override val route: String = screenName

    override val deepLinks: List<NavDeepLink> = emptyList()

    override val arguments: List<NamedNavArgument> = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    /**
     * A new NavigationDestinationAdapter wraps navController and navBackStackEntry each time this
     * composes, and that adapter is what the screen uses to navigate.
     */
    @Composable
    override fun DestinationScope<Unit>.Content() {
forgot.ForgotScreen(
            navigator = NavigationDestinationAdapter(navController, navBackStackEntry),
        )
    }
}
