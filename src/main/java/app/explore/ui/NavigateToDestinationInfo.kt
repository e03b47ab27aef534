/*
 * Wraps a navigator and one destination as a no-argument click handler that opens the explore
 * detail screen for that destination, leaving every other ExploreNavigationModel field unset.
 */
package app.explore.ui

import app.navigation.di.AppNavigator
import app.navigation.screens.ExploreDetailScreen
import app.tours2.ExploreNavigationModel
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

internal class NavigateToDestinationInfo(private val navigator: AppNavigator,
    private val destination: Destinations):()->Unit {

    override fun invoke() {
        navigator.navigate(ExploreDetailScreen(
            ExploreNavigationModel(
                destination = destination
            )
        ))
    }

}
