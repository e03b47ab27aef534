/*
 * Click handler for a view-all control. Invoking it wraps the destinations in a ViewAllGrid and
 * sends NavigateToDestinationsViewAll to onDestinationClick, without logging analytics.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.ui.ViewAllGrid
import explore.state.ExploreEffect

class ViewAllClickAction(
    private val onDestinationClick: (ExploreEffect) -> Unit,
    private val destinations: List<Destinations>
) : () -> Unit {
    override fun invoke() {
        onDestinationClick(
            ExploreEffect.NavigateToDestinationsViewAll(
                ViewAllGrid(destinations)
            )
        )
    }
}
