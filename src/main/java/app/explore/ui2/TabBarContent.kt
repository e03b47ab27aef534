/*
 * Shows the bottom navigation bar with its selected tab read from a string state. On selection, it
 * stores the tapped key in that state and navigates to the matching route. Only "explore",
 * "purchase" and "profile" navigate; any other key still changes the selection but leaves the
 * current screen unchanged.
 */
package app.explore.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.cart.BottomNavigation
import app.navigation.screens.ExploreScreen as ExploreScreenDestination
import app.navigation.screens.MyProfileScreen as MyProfileScreenDestination
import app.navigation.screens.PurchasesScreen as PurchasesScreenDestination

@Composable
fun TabBarContent(queryState: MutableState<String>, navController: NavHostController) {
    BottomNavigation(
        selectedTab = queryState.value,
        onTabSelected = { destination ->
            queryState.value = destination

            when (destination) {
                "explore" -> navController.navigate(ExploreScreenDestination.route) {
                    // This pops the screens above an existing explore entry and reuses that entry,
                    // so repeated taps don't stack duplicate explore screens.
                    popUpTo(ExploreScreenDestination.route) { inclusive = false }
                    launchSingleTop = true
                }
                "purchase" -> navController.navigate(PurchasesScreenDestination.route) {
                    popUpTo(PurchasesScreenDestination.route) { inclusive = false }
                    launchSingleTop = true
                }
                "profile" -> navController.navigate(MyProfileScreenDestination.route) {
                    popUpTo(MyProfileScreenDestination.route) { inclusive = false }
                    launchSingleTop = true
                }
            }
        }
    )
}
