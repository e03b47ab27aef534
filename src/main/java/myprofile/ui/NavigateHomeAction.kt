package myprofile.ui

import androidx.navigation.NavOptionsBuilder
import app.navigation2.Routes

object NavigateHomeAction {
    /**
     * Clears the back stack down to and including the home route.
     */
    val instance: NavOptionsBuilder.() -> Unit = {
        popUpTo(Routes.home.route, PopUpToInclusive.instance)
    }
}
