/*
 * Handles a tap on a destination card. It logs a click_explore analytics event with category,
 * position, name and a null sku, then sends a NavigateToDetailScreen effect through onEvent.
 */
package app.explore.ui

import android.content.Context
import androidx.core.os.bundleOf
import analytics.AnalyticsLogger
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.DetailType
import explore.state.ExploreEffect

class ExploreClickAction(
    private val destinations: List<Destinations>,
    private val destination: Destinations,
    private val context: Context,
    private val onEvent: (ExploreEffect) -> Unit
) : () -> Unit {
    override fun invoke() {
        val params = arrayOf(
            Pair<String, Any?>("category", "Destination"),
            Pair<String, Any?>("position", destinations.indexOf(destination)),
            Pair<String, Any?>("name", destination.name),
            Pair<String, Any?>("sku", null as String?)
        ).let { bundleOf(*it) }
        AnalyticsLogger.logEvent(context, "click_explore", params)

        // The detail screen opens as DestinationType, with null as the second argument.
        val explore = ExploreEffect.NavigateToDetailScreen(destination, null, DetailType.DestinationType)

        // The analytics event is logged before the effect is sent.
        onEvent(explore)
    }
}
