package app.navigation.di

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import route.NavRoute

class NavigationDestinationAdapter(
    private val navController: NavController,
    navBackStackEntry: NavBackStackEntry,
) : AppNavigator {

    override fun navigate(direction: NavRoute, builder: NavOptionsBuilder.() -> Unit) {
        navController.navigate(direction.route, builder)
    }

    override fun canGoBack(): Boolean {
        // Pops the top entry as a side effect. Returns true only if something was popped.
        return navController.popBackStack()
    }
}
