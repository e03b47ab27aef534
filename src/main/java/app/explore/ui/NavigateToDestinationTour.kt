/*
 * A no-argument click handler that opens the explore detail screen for its destination with
 * fromInterests set to true, so the detail screen is told it was opened from the interests
 * section.
 */
package app.explore.ui

import app.navigation.di.AppNavigator
import app.navigation.screens.ExploreDetailScreen
import app.tours2.ExploreNavigationModel
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

internal class NavigateToDestinationTour(private val navigator: AppNavigator,
    private val destination: Destinations):()->Unit {

    override fun invoke() {
        navigator.navigate(ExploreDetailScreen(
            ExploreNavigationModel(
                fromInterests = true,
                destination = destination
                )
            )
        )
    }

}
