/*
 * Handles a tap on an item, which may be null, against the item captured when the tracker was
 * built. A null item hides the visible flag. A tap on the same id toggles playback through onTrack
 * and logs a pause or play analytics event. Any other item goes to onItemClick. The current item
 * and playing flag are fixed at construction, so a new instance is needed after either changes.
 */
package app.map.viewmodel

import androidx.compose.runtime.MutableState
import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.zaldelix.feature.experience.domain.model.Item
import map.AudioPlaybackEvent

class ItemPlaybackTracker(
    private val currentItem: Item?,
    private val isPlaying: Boolean,
    private val onTrack: (AudioPlaybackEvent) -> Unit,
    private val repository: MapViewModel,
    private val onItemClick: (Item) -> Unit,
    private val visibleState: MutableState<Boolean>
) : (Item?) -> Unit {

    override fun invoke(item: Item?) {
        if (item == null) {
            visibleState.value = false
            return
        }
        val current = currentItem
        // Tapping the current item again toggles its playback; any other item gets selected instead
        if (current != null && current.id == item.id) {
            // While playing, the tap pauses; otherwise it resumes. Both log with
            // different names.
            if (isPlaying) {
                onTrack.invoke(AudioPlaybackEvent.PlaybackEventState)
                AnalyticsLogger.logEvent(
                    ClioMuseApplication.getInstance(), "pause",
                    bundleOf(*trackingData(item, "audio_time_paused"))
                )
            } else {
                onTrack.invoke(AudioPlaybackEvent.PlaybackResumedEvent)
                AnalyticsLogger.logEvent(
                    ClioMuseApplication.getInstance(), "play",
                    bundleOf(*trackingData(item, "audio_time_played"))
                )
            }
        } else {
            onItemClick.invoke(item)
        }
        // Both branches reach this line, so every non-null tap also ends with the visible flag set
        // to false.
        visibleState.value = false
    }

    /**
     * Builds the analytics pairs from the view model state at the time of the tap; audioTimeKey
     * names the progress entry, so pause and play store the same progress string under different
     * keys.
     */
    private fun trackingData(
        item: Item,
        audioTimeKey: String
    ): Array<Pair<String, Any?>> {
        val story = repository.state.currentStory
        val tour = repository.state.tour
        val primaryCategory = story?.category

        // For story_duration, the duration string is parsed and divided by 1000 with integer
        // division, so "90500" gives 90 and then 90.0; a missing or non-numeric duration gives
        // 0.0.
        return arrayOf(
            "tour_item_id" to item.id,
            "story_id" to story?.id,
            "primary_category" to primaryCategory?.name,
            "secondary_category" to primaryCategory?.id,
            "story_difficulty" to story?.difficulty,
            "component" to "",
            "lang_id" to tour?.langId,
            "tour_id" to tour?.id,
            audioTimeKey to repository.progressString,
            "story_duration" to ((story?.duration?.toLongOrNull() ?: 0L) / 1000L).toFloat()
        )
    }
}
