/*
 * Jumps the player to a chosen story, which must be in the player's queue and in one of the tour
 * items. It sets the story index, current story and item, updates the story, seeks to the start of
 * its queue entry and dispatches Paused.
 */
package app.map.viewmodel

import app.playback.holder.PlaybackAction
import com.zaldelix.feature.experience.domain.model.Story

internal class SelectStory(
    val story: Story?,
    val viewModel: MapViewModel
) {

    suspend operator fun invoke() {
        if (story != null) {
            // The player's queue holds only stories with audio: the story is found there by the id
            // LoadAllStoriesFromTour put in its extras.
            val player = viewModel.simpleMediaServiceHandler.controller
            val storyListIdx = (0 until player.mediaItemCount).firstOrNull { i ->
                player.getMediaItemAt(i).mediaMetadata.extras?.getInt("story_id", -1) == story.id
            } ?: -1
            if (storyListIdx != -1) {
                // The owning item is the first whose stories contain an equal story; a story in no
                // item leaves everything unchanged.
                val item = viewModel.state.tourItems?.firstOrNull { item ->
                    item.stories?.any { it == story } == true
                }
                if (item != null) {
                    viewModel.currentStoryIndex = item.stories?.indexOf(story) ?: 0
                    viewModel.uiState.value = viewModel.state.copy(
                        currentStory = story,
                        currentItem = item
                    )
                    viewModel.updateStory(story)
                    player.seekTo(storyListIdx, 0L)
                    viewModel.simpleMediaServiceHandler.dispatch(PlaybackAction.Paused)
                }
            }
        }
    }
}
