/*
 * Turns map player events into analytics records, then forwards every event to the view model's
 * own UI handling. As a function type, invoke matches on the MapLoadingState and builds a bundle
 * of tour and story context from the view model's current state. It logs that bundle under a name
 * chosen per case. Paused, cancelled and retried events log nothing. Once the match finishes, each
 * event, logged or not, is handed to OnUiEvent in a coroutine launched in the view model's scope,
 * so logging always completes first, synchronously.
 */
package app.map.viewmodel

import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import com.ralvaren.ralvaren.app.ClioMuseApplication
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import map.MapLoadingState
import map.MapState

/**
 * Handles map player events.
 *
 * Most events are logged with their context (tour item, story, category, etc.),
 * and every event is then handed to the viewModel for its own handling.
 *
 * @param viewModel The MapViewModel instance
 * @param state The current MapState
 */
class MapEventHandler(private val viewModel: MapViewModel, private val state: MapState) :
    (MapLoadingState) -> Unit {
    /**
     * Processes a map player event.
     *
     * @param event The MapLoadingState event to handle
     */
    override fun invoke(event: MapLoadingState) {
        // The when is exhaustive over MapLoadingState, so a new state added there will not compile
        // here until it gets a branch, even if that branch is Unit.
        when (event) {
            // Context is re-read from viewModel.state on every event rather than cached, so each
            // record reflects the tour and story at the moment of the event; a null tour or story
            // simply puts null values in the bundle.
            MapLoadingState.StartedState -> {
                val tour = viewModel.state.tour
                val story = viewModel.state.currentStory
                // story_duration parses the duration string as milliseconds and drops the
                // remainder with integer division before converting: "95500" gives 95 and then
                // 95.0, while a null or non-numeric duration falls back to 0 and logs 0.0.
                AnalyticsLogger.logEvent(
                    ClioMuseApplication.getInstance(), "backward_10", bundleOf(
                        "tour_item_id" to tour?.items?.firstOrNull()?.id,
                        "story_id" to story?.id,
                        "primary_category" to story?.category?.name,
                        "secondary_category" to story?.category?.id,
                        "story_difficulty" to story?.difficulty,
                        "component" to "MapScreen",
                        "starting_timecode" to viewModel.progressString,
                        "lang_id" to tour?.langId,
                        "tour_id" to tour?.id,
                        "story_duration" to ((state.currentStory?.duration?.toLongOrNull() ?: 0L) / 1000L).toFloat()
                    )
                )
            }

            // Unlike the other fields, the duration here comes from the MapState given to the
            // constructor, not from viewModel.state.
            MapLoadingState.FinishedState -> {
                val tour = viewModel.state.tour
                val story = viewModel.state.currentStory
                AnalyticsLogger.logEvent(
                    ClioMuseApplication.getInstance(), "forward_10", bundleOf(
                        "tour_item_id" to tour?.items?.firstOrNull()?.id,
                        "story_id" to story?.id,
                        "primary_category" to story?.category?.name,
                        "secondary_category" to story?.category?.id,
                        "story_difficulty" to story?.difficulty,
                        "component" to "MapScreen",
                        "starting_timecode" to viewModel.progressString,
                        "lang_id" to tour?.langId,
                        "tour_id" to tour?.id,
                        "story_duration" to ((state.currentStory?.duration?.toLongOrNull() ?: 0L) / 1000L).toFloat()
                    )
                )
            }

            // Which name is logged depends on isPlaying as read before the event is forwarded to
            // the view model.
            MapLoadingState.ResumedState -> {
                // This local event shadows the parameter only inside this branch, so the launch
                // below still forwards the original MapLoadingState.
                val event = if (viewModel.isPlaying) "pause" else "play"
                // The progress string goes under a key that follows the same choice:
                // "audio_time_paused" with "pause" and "audio_time_played" with "play".
                val attribute =
                    if (viewModel.isPlaying) "audio_time_paused" else "audio_time_played"
                val tour = viewModel.state.tour
                val story = viewModel.state.currentStory
                AnalyticsLogger.logEvent(
                    ClioMuseApplication.getInstance(), event, bundleOf(
                        "tour_item_id" to tour?.items?.firstOrNull()?.id,
                        "story_id" to story?.id,
                        "primary_category" to story?.category?.name,
                        "secondary_category" to story?.category?.id,
                        "story_difficulty" to story?.difficulty,
                        "component" to "MapScreen",
                        "lang_id" to tour?.langId,
                        "tour_id" to tour?.id,
                        attribute to viewModel.progressString,
                        "story_duration" to ((state.currentStory?.duration?.toLongOrNull() ?: 0L) / 1000L).toFloat()
                    )
                )
            }

            // No record is logged for this state, but the event is still forwarded below.
            MapLoadingState.PausedState -> Unit

            MapLoadingState.CancelledState -> Unit

            // Skip and dismiss records leave out the progress and duration fields that the
            // playback records carry.
            MapLoadingState.SkippedState -> {
                val tour = viewModel.state.tour
                val story = viewModel.state.currentStory
                AnalyticsLogger.logEvent(
                    ClioMuseApplication.getInstance(), "next_story", bundleOf(
                        "tour_item_id" to tour?.items?.firstOrNull()?.id,
                        "story_id" to story?.id,
                        "primary_category" to story?.category?.name,
                        "secondary_category" to story?.category?.id,
                        "story_difficulty" to story?.difficulty,
                        "component" to "MapScreen",
                        "lang_id" to tour?.langId,
                        "tour_id" to tour?.id
                    )
                )
            }

            MapLoadingState.DismissedState -> {
                val tour = viewModel.state.tour
                val story = viewModel.state.currentStory
                AnalyticsLogger.logEvent(
                    ClioMuseApplication.getInstance(), "previous_story", bundleOf(
                        "tour_item_id" to tour?.items?.firstOrNull()?.id,
                        "story_id" to story?.id,
                        "primary_category" to story?.category?.name,
                        "secondary_category" to story?.category?.id,
                        "story_difficulty" to story?.difficulty,
                        "component" to "MapScreen",
                        "lang_id" to tour?.langId,
                        "tour_id" to tour?.id
                    )
                )
            }

            is MapLoadingState.UpdateProgress -> {
                // The bundle for this event omits the component key and ignores the progress value
                // the event carries.
                val tour = viewModel.state.tour
                val story = viewModel.state.currentStory
                AnalyticsLogger.logEvent(
                    ClioMuseApplication.getInstance(), "click_progress_bar", bundleOf(
                        "tour_item_id" to tour?.items?.firstOrNull()?.id,
                        "story_id" to story?.id,
                        "primary_category" to story?.category?.name,
                        "secondary_category" to story?.category?.id,
                        "story_difficulty" to story?.difficulty,
                        "lang_id" to tour?.langId,
                        "tour_id" to tour?.id
                    )
                )
            }

            MapLoadingState.RetriedState -> Unit
        }
        // Forwarding happens for every branch, including the Unit ones, and the coroutine is tied
        // to viewModelScope, so it ends when the view model is cleared.
        viewModel.viewModelScope.launch {
            // A new OnUiEvent is built for each event and invoked right away inside the coroutine.
            OnUiEvent(event, viewModel)()
        }
    }
}
