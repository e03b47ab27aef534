/*
 * Acts as the video-entry callback given to YoutubeVideoSection. Each invocation logs an analytics
 * event for the current tour's first item and story, then starts the dialog coroutine on the view
 * model's scope.
 */
package app.ui.composables

import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import com.ralvaren.ralvaren.app.ClioMuseApplication
import androidx.lifecycle.viewModelScope
import app.map.viewmodel.MapViewModel
import app.map.viewmodel.SetShowVideoDialogCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Logs the "entered_youtube_video" event for the first item and story of the current tour,
 * then launches the view model's coroutine in its scope.
 */
class YoutubeVideoEntered(
    private val viewModel: MapViewModel,
) : () -> Unit {

    override fun invoke() {
        val tour = viewModel.state.tour
        // A null tour or empty items or stories list yields null fields rather than an exception,
        // and the event is logged either way.
        val item = tour?.items?.firstOrNull()
        val story = item?.stories?.firstOrNull()
        val category = story?.category
        AnalyticsLogger.logEvent(
            ClioMuseApplication.getInstance(), "entered_youtube_video",
            bundleOf(
                "tour_item_id" to item?.id,
                "story_id" to story?.id,
                "primary_category" to category?.name,
                "secondary_category" to category?.id,
                "story_difficulty" to story?.difficulty,
                "lang_id" to tour?.langId,
                "tour_id" to tour?.id
            )
        )
        // The launch returns at once, so invoke finishes before the coroutine runs, and the
        // coroutine is cancelled when the view model's scope ends.
        viewModel.viewModelScope.launch(block = SetShowVideoDialogCoroutine(viewModel, true, null) as suspend CoroutineScope.() -> Unit)
    }
}
