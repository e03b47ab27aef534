/*
 * Supplies a navigation-options callback that pops the login screen, itself included, off the back
 * stack during navigation.
 */
package auth.login.navigation

import androidx.navigation.NavOptionsBuilder
import app.navigation.screens.LoginScreen

/**
 * Singleton lambda instance for `navigate(route) { popUpTo(login) { inclusive = true } }`.
 */
internal class NavigateAndPopUp : (NavOptionsBuilder) -> Unit {

    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(LoginScreen.route, PopUpToInclusive.instance)
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every navigation.
         */
        val instance = NavigateAndPopUp()
    }
}
