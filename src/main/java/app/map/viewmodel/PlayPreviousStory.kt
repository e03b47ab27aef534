/*
 * Steps playback one story back, within the current item or into the last story of the previous
 * item when already at the first story. Afterwards it dispatches StoryChanged and calls
 * advanceAndPlay. Nothing happens when the current item has no stories.
 */
package app.map.viewmodel

import app.playback.holder.PlaybackAction

internal class PlayPreviousStory(
    val viewModel: MapViewModel
) {
    suspend operator fun invoke() {
        val storyList = viewModel.state.currentItem?.stories ?: emptyList()
        if (storyList.isNotEmpty()) {
            if (viewModel.currentStoryIndex > 0) {
                viewModel.currentStoryIndex -= 1
            } else {
                // An item not found in the tour gives -1 and the first item gives 0; then nothing
                // moves, yet StoryChanged and advanceAndPlay still run for the same index.
                val idx = viewModel.state.tour?.items?.indexOf(viewModel.state.currentItem) ?: -1
                if (idx > 0) {
                    val itemsList = viewModel.state.tour?.items ?: emptyList()
                    val previousItem = itemsList[idx - 1]
                    viewModel.uiState.value = viewModel.state.copy(currentItem = previousItem)
                    val stories = viewModel.state.currentItem?.stories
                    val currentStory = stories?.lastOrNull()
                    if (currentStory != null) {
                        // For a previous item with three stories this sets the index to 2.
                        viewModel.currentStoryIndex = viewModel.state.currentItem?.stories?.indexOf(currentStory) ?: 0
                        viewModel.uiState.value = viewModel.state.copy(currentStory = currentStory)
                    }
                }
            }
            viewModel.simpleMediaServiceHandler.dispatch(PlaybackAction.StoryChanged)
            viewModel.advanceAndPlay()
        }
    }
}
