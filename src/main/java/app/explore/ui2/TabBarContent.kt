package app.explore.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.cart.BottomNavigation
import app.navigation.screens.ExploreScreenDestination
import app.navigation.screens.MyProfileScreenDestination
import app.navigation.screens.PurchasesScreenDestination

@Composable
fun TabBarContent(queryState: MutableState<String>, navController: NavHostController) {
    // The selected key is stored before navigating, so a key other than explore, purchase or
    // profile still changes the selection but navigates nowhere.
    BottomNavigation(
        selectedDestination = queryState.value,
        onDestinationSelected = { destination ->
            queryState.value = destination

            when (destination) {
                "explore" -> navController.navigate(ExploreScreenDestination.sourceFile) {
                    // Popping back to the same route, keeping it, and launching single-top means
                    // reselecting a tab reuses its existing entry instead of stacking another
                    // copy.
                    popUpTo(ExploreScreenDestination.sourceFile) { inclusive = false }
                    launchSingleTop = true
                }
                "purchase" -> navController.navigate(PurchasesScreenDestination.sourceFile) {
                    popUpTo(PurchasesScreenDestination.sourceFile) { inclusive = false }
                    launchSingleTop = true
                }
                "profile" -> navController.navigate(MyProfileScreenDestination.sourceFile) {
                    popUpTo(MyProfileScreenDestination.sourceFile) { inclusive = false }
                    launchSingleTop = true
                }
            }
        }
    )
}
