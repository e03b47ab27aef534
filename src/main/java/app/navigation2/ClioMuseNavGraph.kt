/*
 * Turns a pending deep link held by MainActivity into a navigation call, then hosts the root graph
 * inside the app theme. When the pending value changes, its destination type is mapped to a
 * home-screen tab route and the back stack is cleared through the root graph. A null value, or
 * already being on the home screen, causes no navigation.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.navigation.compose.rememberNavController
import app.core.flow.NavDestination
import app.theme.DynamicColorTheme
import app.navigation.screens.HomeScreen
import com.ralvaren.ralvaren.app.core.MainActivity
import com.ramcosta.composedestinations.DestinationsNavHost

/**
 * Main navigation graph
 */
@Composable
fun Navigation() {
    val navController = rememberNavController()

    // Handle pending navigation whenever it changes
    val pendingNav by MainActivity.pendingNavigation

    // Keyed on the pending value, so the block restarts only when a value not equal to the
    // previous one is observed.
    LaunchedEffect(pendingNav) {
        pendingNav?.let { navData ->
            val dest = navData.destination
            // On the home screen the link is left to it: it opens the tab, search or filter.
            if (navController.currentDestination?.route == HomeScreen.route) return@let

            // Every destination type maps to one of three tabs: purchases, explore or profile; for
            // example, Tour opens purchases.
            when (dest) {
                is NavDestination.EmptyDestinationC -> {
                    navController.navigate(HomeScreen.createRoute("purchases").route) {
                        // Popping the root graph inclusively drops earlier entries, so the home
                        // route starts a fresh back stack.
                        popUpTo(ControllerSetter.root.route) { inclusive = true }
                    }
                }

                is NavDestination.EmptyDestinationA -> {
                    // as? yields null for a missing key or a non-String value instead of throwing.
                    val searchQuery = navData.parameters["searchQuery"] as? String
                    val category = navData.parameters["category"] as? String
                    val location = navData.parameters["location"] as? String

                    navController.navigate(HomeScreen.createRoute("explore").route) {
                        popUpTo(ControllerSetter.root.route) { inclusive = true }
                    }
                }

                is NavDestination.EmptyDestinationB -> {
                    navController.navigate(HomeScreen.createRoute("profile").route) {
                        popUpTo(ControllerSetter.root.route) { inclusive = true }
                    }
                }

                is NavDestination.ProfileSection -> {
                    navController.navigate(HomeScreen.createRoute("profile").route) {
                        popUpTo(ControllerSetter.root.route) { inclusive = true }
                    }
                }

                is NavDestination.Tour -> {
                    navController.navigate(HomeScreen.createRoute("purchases").route) {
                        popUpTo(ControllerSetter.root.route) { inclusive = true }
                    }
                }

                is NavDestination.ExploreWithFilter -> {
                    navController.navigate(HomeScreen.createRoute("explore").route) {
                        popUpTo(ControllerSetter.root.route) { inclusive = true }
                    }
                }
            }
            // The home screen then opened runs the post-navigation action and clears the link.
        }
    }

    DynamicColorTheme {
        // This is the same controller the effect navigates with, so those routes resolve against
        // ControllerSetter.root.
        DestinationsNavHost(navGraph = ControllerSetter.root, navController = navController)
    }
}
