/*
 * Handles a "more" click by logging a "click_more" analytics event that describes the view model's
 * current tour, its first item and that item's first story, then sets the shared clickedState flag
 * to true.
 */
package app.ui.composables

import androidx.compose.runtime.MutableState
import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import com.ralvaren.ralvaren.app.ClioMuseApplication
import app.map.viewmodel.MapViewModel

class MoreClickTracker(
    private val viewModel: MapViewModel,
    private val clickedState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Only the first item and its first story are reported; a missing tour, item or story, or
        // an empty list, leaves those bundle values null.
        val firstItem = viewModel.state.tour?.items?.firstOrNull()
        val firstStory = firstItem?.stories?.firstOrNull()
        AnalyticsLogger.logEvent(
            ClioMuseApplication.getInstance(), "click_more",
            bundleOf(
                "tour_item_id" to firstItem?.id,
                "story_id" to firstStory?.id,
                "primary_category" to firstStory?.category?.name,
                "secondary_category" to firstStory?.category?.id,
                "story_difficulty" to firstStory?.difficulty,
                "lang_id" to viewModel.state.tour?.langId,
                "tour_id" to viewModel.state.tour?.id
            )
        )
        clickedState.value = true
    }
}
