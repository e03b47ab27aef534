/*
 * Click handler for a destination card. invoke first logs a click_explore analytics event
 * describing the destination, then asks the screen to open that destination's detail view through
 * onDestinationClick.
 */
package app.explore.ui

import analytics.AnalyticsLogger
import android.content.Context
import androidx.core.os.bundleOf
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.DetailType
import explore.state.ExploreEffect

class DestinationClickAction(
    private val destinations: List<Destinations>,
    private val destination: Destinations,
    private val context: Context,
    private val onDestinationClick: (ExploreEffect) -> Unit
) : () -> Unit {
    override fun invoke() {
        // indexOf compares with equals, so duplicates report the first match; a destination absent
        // from the list reports -1.
        val position = destinations.indexOf(destination)
        val bundle = bundleOf(
            "category" to "Country",
            "position" to position,
            "name" to destination.name,
            "sku" to ""
        )
        AnalyticsLogger.logEvent(context, "click_explore", bundle)
        onDestinationClick(
            ExploreEffect.NavigateToDetailScreen(
                destination = destination,
                category = null,
                type = DetailType.DestinationType
            )
        )
    }
}
