package app.ui.composables

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.map.viewmodel.MapViewModel
import kotlinx.coroutines.launch

/**
 * Logs the same first-item and first-story fields as MoreClickTracker, but under
 * "click_multimedia".
 */
class MultimediaClickTracker(
    private val viewModel: MapViewModel
) : Function0<Unit> {
    override fun invoke() {
        val firstItem = viewModel.state.tour?.items?.firstOrNull()
        val firstStory = firstItem?.stories?.firstOrNull()
        EventLogger.log(
            "click_multimedia",
            14,
            bundleOf(
                "tour_item_id" to firstItem?.id,
                "story_id" to firstStory?.id,
                "primary_category" to firstStory?.category?.type,
                "secondary_category" to firstStory?.category?.values?.firstOrNull(),
                "story_difficulty" to firstStory?.difficulty,
                "lang_id" to viewModel.state.tour?.langId,
                "tour_id" to viewModel.state.tour?.id
            )
        )
        // Runs in viewModelScope, so the dialog is not opened once the view model is cleared. The
        // copy keeps every other state field and only sets showImageDialog.
        viewModel.viewModelScope.launch {
            viewModel.setState(viewModel.state.copy(showImageDialog = true))
        }
    }
}
