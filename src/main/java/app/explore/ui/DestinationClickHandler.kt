/*
 * Navigates to the explore detail screen for a clicked destination. The route is built from an
 * ExploreNavigationModel that carries only that destination and is passed to the navigator.
 */
package app.explore.ui

import app.navigation.di.AppNavigator
import app.navigation.screens.ExploreDetailScreen
import app.tours2.ExploreNavigationModel
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

class DestinationClickHandler(private val navigator: AppNavigator) : (Destinations) -> Unit {
    override fun invoke(destination: Destinations) {
        val route = ExploreDetailScreen.buildRoute(ExploreNavigationModel(destination = destination))
        navigator.navigate(route)
    }
}
