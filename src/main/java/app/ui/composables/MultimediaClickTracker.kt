/*
 * Handles a multimedia click by logging a "click_multimedia" event with the same tour, item and
 * story fields as MoreClickTracker, then launching SetShowImageDialogCoroutine on the view model
 * with true and null.
 */
package app.ui.composables

import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import com.ralvaren.ralvaren.app.ClioMuseApplication
import androidx.lifecycle.viewModelScope
import app.map.viewmodel.MapViewModel
import app.map.viewmodel.SetShowImageDialogCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultimediaClickTracker(
    private val viewModel: MapViewModel
) : Function0<Unit> {
    override fun invoke() {
        val firstItem = viewModel.state.tour?.items?.firstOrNull()
        val firstStory = firstItem?.stories?.firstOrNull()
        // Logging runs synchronously before the launch, so the event is recorded even if the
        // coroutine never runs; a null tour, or empty items or stories, sends nulls for the
        // affected keys.
        AnalyticsLogger.logEvent(
            ClioMuseApplication.getInstance(), "click_multimedia",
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
        // Runs in viewModelScope, so the dialog is not opened once the view model is cleared.
        // SetShowImageDialogCoroutine sets the image dialog flag (isBusy).
        viewModel.viewModelScope.launch(block = SetShowImageDialogCoroutine(viewModel, true, null) as suspend CoroutineScope.() -> Unit)
    }
}
