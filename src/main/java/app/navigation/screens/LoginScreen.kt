package app.navigation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import auth.login.navigation.LoginScreen as LoginScreenContent

object LoginScreen : ScreenDestination<LoginScreen.NavArgs> {
    override val screenName = "login_screen"

    /**
     * The placeholder name must match the navArgument name below and the key argsFrom reads.
     */
    override val route: String = screenName + "?autoOpen={autoOpen}"

    override val style: Qa.c_2.c_3 = Qa.c_2.c_3.a

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("autoOpen") {
                type = Ma.b_2.r
                // Keep this equal to the NavArgs default so both sources of the value agree.
                defaultValue = "explore"
            }
        )

    override val deepLinks: List<NavDeepLink> = emptyList()

    /**
     * Throws when the bundle is null or holds no string, despite the default declared above.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        // Reads the argument from the bundle, if there is one
        val autoOpen = (if (bundle != null) Ma.b_2.r.a("autoOpen", bundle) else null) as String?
            ?: throw RuntimeException("'autoOpen' argument is not mandatory and not nullable but was not present!")
        return NavArgs(autoOpen)
    }

    @Composable
    override fun Pa.c_2<NavArgs>.Content() {
        val args = b()
        LoginScreenContent(navController = d(), autoOpen = args.autoOpen)
    }

    data class NavArgs(val autoOpen: String = "explore")

    fun createRoute(autoOpen: String): Qa.p_2 {
        val encodedAutoOpen = Ma.b_2.h("autoOpen", autoOpen)
        /**
         * The query key must match the route placeholder, so the route begins
         * "login_screen?autoOpen=".
         */
        return ve.J_2.c(screenName + "?autoOpen=" + encodedAutoOpen)
    }
}
