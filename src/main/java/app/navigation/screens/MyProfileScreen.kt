/*
 * Defines the profile destination, which takes no arguments. The object is itself the Direction to
 * navigate with, so its route is just the screen name and Content renders the profile UI with an
 * adapter.
 */
package app.navigation.screens

import app.navigation.di.NavigationDestinationAdapter
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import myprofile.ui.MyProfileScreen as MyProfileScreenContent

object MyProfileScreen : ScreenDestination<Unit>, Direction {
    override val screenName = "my_profile_screen"

    override val route: String = screenName

    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override fun argsFrom(bundle: Bundle?) = Unit

    /**
     * There are no arguments to encode, so the object serves as its own Direction.
     */
    override fun invoke(navArgs: Unit): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // PaddingValues() passes zero padding on every side.
        MyProfileScreenContent(PaddingValues(), navigator = NavigationDestinationAdapter(navController, navBackStackEntry))
    }
}
