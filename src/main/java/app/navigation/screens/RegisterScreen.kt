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
import app.register.ui.RegisterScreen as RegisterScreenContent

/**
 * Defines the registration destination, which takes no arguments. Besides ScreenDestination, it
 * implements DirectionDestinationSpec and Direction, so the object is its own route target. Both
 * argsFrom overloads return Unit whether they read from a Bundle or a SavedStateHandle, and
 * Content renders the registration UI with an adapter.
 */
object RegisterScreen : ScreenDestination<Unit>, DirectionDestinationSpec, Direction {
    override val screenName = "register_screen"

    override val route: String = screenName

    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override fun argsFrom(bundle: Bundle?) = Unit

    /**
     * This overload ignores the handle, since there is nothing to restore.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        RegisterScreenContent(navigator = NavigationDestinationAdapter(navController, navBackStackEntry))
    }
}
