/*
 * Navigation options that pop the back stack up to and including the home route.
 */
package myprofile.ui

import androidx.navigation.NavOptionsBuilder
import app.navigation.screens.HomeScreen

object NavigateHomeAction {
    val instance: NavOptionsBuilder.() -> Unit = {
        popUpTo(HomeScreen.route, PopUpToInclusive.instance)
    }
}
