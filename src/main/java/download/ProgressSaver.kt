package download

import android.content.Context
import androidx.core.content.edit

/** Keeps the story playing now and its position in the prefs "tour_prefs" (RestorePreviousPlayerState reads them). */
object ProgressSaver {
    fun save(context: Context, storyId: Int, ItemId: Int, position: Long, isPlaying: Boolean) {
        context.getSharedPreferences("tour_prefs", Context.MODE_PRIVATE).edit {
            putInt("current_story_id", storyId)
            putInt("current_item_id", ItemId)
            putLong("playback_position", position)
            putBoolean("is_playing", isPlaying)
        }
    }
}
