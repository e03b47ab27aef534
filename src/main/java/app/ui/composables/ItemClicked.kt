/*
 * Wraps an item-click callback so each click first records an analytics event built from the view
 * model's current tour, then passes the item on unchanged. The logged ids describe the tour's
 * first item and story, not the clicked item.
 */
package app.ui.composables

import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import app.map.viewmodel.MapViewModel
import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.zaldelix.feature.experience.domain.model.Item

/**
 * Logs the "click_item" event for the first item and story of the current tour,
 * then forwards the clicked item to [onItemClick].
 */
class ItemClicked(
    private val viewModel: MapViewModel,
    private val onItemClick: (Item) -> Unit,
) : (Item) -> Unit {

    override fun invoke(item: Item) {
        val tour = viewModel.state.tour
        // A null tour or empty items or stories list makes the later values null, and the event is
        // still logged with those nulls.
        val ti = tour?.items?.firstOrNull()
        val story = ti?.stories?.firstOrNull()
        val category = story?.category
        AnalyticsLogger.logEvent(
            ClioMuseApplication.getInstance(), "click_item",
            bundleOf(
                "tour_item_id" to ti?.id,
                "story_id" to story?.id,
                "primary_category" to category?.name,
                "secondary_category" to category?.id,
                "story_difficulty" to story?.difficulty,
                "lang_id" to tour?.langId,
                "tour_id" to tour?.id
            )
        )
        // Forwarding comes after logging, so the caller's handler runs even when no tour is
        // loaded.
        onItemClick(item)
    }
}
