/*
 * Handles a tap on one destination card: logs a "click_explore" analytics event, then emits a
 * navigation effect to that destination's detail screen with the interest detail type.
 */
package app.explore.ui

import analytics.AnalyticsLogger
import android.content.Context
import androidx.core.os.bundleOf
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.DetailType
import explore.state.ExploreEffect

class DestinationAnalyticsClick(
    private val destinations: List<Destinations>,
    private val destination: Destinations,
    private val context: Context,
    private val onEvent: (ExploreEffect) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // indexOf relies on equals, so a destination absent from the list logs -1 and duplicates
        // log the first match's position.
        val position = destinations.indexOf(destination)
        val bundle = bundleOf(
            "category" to "Interest",
            "position" to position,
            "name" to destination.name,
            "sku" to "",
        )
        AnalyticsLogger.logEvent(context, "click_explore", bundle)
        onEvent(ExploreEffect.NavigateToDetailScreen(destination, null, DetailType.InterestType))
    }
}
