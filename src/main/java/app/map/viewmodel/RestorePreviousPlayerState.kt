/*
 * Restores the story and position saved in tour_prefs onto the queue that LoadAllStoriesFromTour
 * built. It needs a saved story id, item id and position, a saved tour id equal to the current
 * one, and a queue entry whose extras match both ids; if any is missing, nothing changes.
 */
package app.map.viewmodel

import android.content.Context
import app.playback.holder.PlaybackAction
import com.ralvaren.ralvaren.app.ClioMuseApplication

internal class RestorePreviousPlayerState(
    val viewModel: MapViewModel
) {

     suspend operator fun invoke() {
        val sharedPref = ClioMuseApplication.getInstance().getSharedPreferences("tour_prefs", Context.MODE_PRIVATE)
        val storyId = sharedPref.getInt("current_story_id", -1)
        val itemId = sharedPref.getInt("current_item_id", -1)
        val position = sharedPref.getLong("playback_position", -1L)
        val wasPlaying = sharedPref.getBoolean("is_playing", false)

        // -1 marks a value that was never saved, so all three must be present.
        if (storyId != -1 && itemId != -1 && position != -1L) {

            val currentTourId = viewModel.state.tour?.id
            // A stored -1 becomes null; with no tour loaded either, both ids are null and the
            // check passes.
            val lastTourId = ClioMuseApplication.getInstance().getSharedPreferences("tour_prefs", Context.MODE_PRIVATE).getInt("last_tour_id", -1).takeIf { it != -1 }

            if (currentTourId == lastTourId) {
                val player = viewModel.simpleMediaServiceHandler.controller
                val mediaItemIndex = (0 until player.mediaItemCount).firstOrNull { i ->
                    val extras = player.getMediaItemAt(i).mediaMetadata.extras
                    extras?.getInt("story_id", -1) == storyId && extras.getInt("item_id", -1) == itemId
                } ?: -1

                if (mediaItemIndex != -1) {
                    val restoreItem = viewModel.state.tourItems?.find { it.id == itemId }
                    val restoreStory = viewModel.state.itemTours?.find { it.id == storyId }

                    if (restoreItem != null && restoreStory != null) {
                        // A story absent from the item's list gives -1; 0 is used only when the
                        // item has no story list.
                        viewModel.currentStoryIndex = restoreItem.stories?.indexOf(restoreStory) ?: 0

                        viewModel.uiState.value = viewModel.state.copy(
                            currentStory = restoreStory,
                            currentItem = restoreItem,
                            storyList = viewModel.sublistFromItemIndex(viewModel.state.tour?.items, restoreItem)
                        )

                        viewModel.updateStory(restoreStory)
                        // Seeks within the matching queue entry to the saved position in
                        // milliseconds, after state and story are updated.
                        player.seekTo(mediaItemIndex, position)

                        // A saved playing flag leads to a Paused action, not to playback resuming.
                        if (wasPlaying) {
                            viewModel.simpleMediaServiceHandler.dispatch(PlaybackAction.Paused)
                        }
                    }
                }
            }
        }
    }
}
