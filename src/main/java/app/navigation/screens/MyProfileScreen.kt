package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import myprofile.ui.MyProfileScreen as MyProfileScreenContent

object MyProfileScreen : ScreenDestination<Unit>, Qa.b_2, Qa.p_2 {
    override val screenName = "my_profile_screen"

    /**
     * The route has no placeholders, which matches the empty arguments list, so argsFrom ignores
     * the bundle.
     */
    override val route: String = screenName

    override val style: Qa.c_2.c_3 = Qa.c_2.c_3.a

    override val arguments: List<NamedNavArgument> = emptyList()

    override val deepLinks: List<NavDeepLink> = emptyList()

    override fun argsFrom(bundle: Bundle?) = Unit

    @Composable
    override fun Pa.c_2<Unit>.Content() {
        MyProfileScreenContent(f().h(I.S_2::class), navController = d())
    }
}
