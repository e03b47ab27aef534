/*
 * Forwards navigation to a NavController by each direction's route, passing the caller's options
 * builder through unchanged; going back pops the back stack.
 */
package app.navigation.di

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.ramcosta.composedestinations.spec.Direction

class NavigationDestinationAdapter(
    private val navController: NavController,
    navBackStackEntry: NavBackStackEntry,
) : AppNavigator {

    override fun navigate(direction: Direction, builder: NavOptionsBuilder.() -> Unit) {
        navController.navigate(direction.route, builder)
    }

    override fun navigateBack(): Boolean {
        // False when nothing was popped.
        return navController.popBackStack()
    }
}
