/*
 * Registers the splash destination, a route with no arguments whose spec object also serves as its
 * own Direction, so callers can navigate to it directly without building a route. Its content
 * wraps the current nav controller and back-stack entry in a NavigationDestinationAdapter and
 * passes that to the splash composable.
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
import splash.SplashScreen

object SplashScreen : ScreenDestination<Unit>, DirectionDestinationSpec, Direction {
    override val baseRoute = "splash_screen"

    override val route = baseRoute

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * No arguments exist, so both argsFrom overloads ignore their input and return Unit, even for
     * a null bundle.
     */
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The first parameter of the screen keeps its default value
        SplashScreen(navigator = NavigationDestinationAdapter(navController, navBackStackEntry))
    }
}
