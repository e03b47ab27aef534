package app.map.viewmodel

import androidx.compose.runtime.MutableState
import analytics.EventLogger
import app.bundle.BundleFactory
import com.zaldelix.feature.experience.domain.model.Item
import map.AudioPlaybackEvent

/**
 * currentItem and isPlaying are fixed at construction, so a kept instance compares taps against
 * that earlier snapshot.
 */
class ItemPlaybackTracker(
    private val currentItem: Item?,
    private val isPlaying: Boolean,
    private val onTrack: (AudioPlaybackEvent) -> Unit,
    private val repository: MapViewModel,
    private val onItemClick: (Item) -> Unit,
    private val visibleState: MutableState<Boolean>
) : (Item?) -> Unit {

    override fun invoke(item: Item?) {
        // Null only hides the visible state; nothing is tracked or selected.
        if (item == null) {
            visibleState.value = false
            return
        }
        val current = currentItem
        // Tapping the current item again toggles its playback; any other item gets selected instead
        if (current != null && current.id == item.id) {
            // While playing, the tap pauses; otherwise it resumes. Both log event id 14 with
            // different names.
            if (isPlaying) {
                onTrack.invoke(AudioPlaybackEvent.PlaybackEventState)
                EventLogger.log(
                    eventName = "pause",
                    eventId = 14,
                    data = BundleFactory.create(*trackingData(item, "audio_time_paused"))
                )
            } else {
                onTrack.invoke(AudioPlaybackEvent.PlaybackResumedEvent)
                EventLogger.log(
                    eventName = "play",
                    eventId = 14,
                    data = BundleFactory.create(*trackingData(item, "audio_time_played"))
                )
            }
        } else {
            onItemClick.invoke(item)
        }
        // Hidden after every non-null tap, whichever branch ran.
        visibleState.value = false
    }

    private fun trackingData(
        item: Item,
        audioTimeKey: String
    ): Array<Pair<String, Any?>> {
        val story = repository.getState().story
        val tour = repository.getState().tour
        val primaryCategory = story?.category

        return arrayOf(
            "tour_item_id" to item.id,
            "story_id" to story?.id,
            "primary_category" to primaryCategory?.type?.firstOrNull(),
            "secondary_category" to primaryCategory?.values?.joinToString(),
            "story_difficulty" to story?.difficulty,
            "component" to "",
            "lang_id" to tour?.langId,
            "tour_id" to tour?.id,
            audioTimeKey to repository.getProgress2(),
            "story_duration" to ((story?.duration ?: 0L) / 1000L).toFloat()
        )
    }
}
