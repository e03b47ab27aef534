/*
 * Mirrors the playback holder's selection into the MapViewModel. The selection is a pair of
 * 1-based story and item positions. Selected flags are cleared over the item's sublist, the new
 * story is flagged, and a MapState copy with the new item and story is published.
 */
package app.map.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MapDataCollector(
    private val viewModel: MapViewModel
) {

    suspend fun collect() {
        viewModel.simpleMediaServiceHandler.selectionFlow.collectLatest { (storyPosition, itemPosition) ->
            viewModel.viewModelScope.launch {

                if (storyPosition != -1) {
                    // Example: (2, 3) picks items[2] and its stories[1] and sets currentStoryIndex
                    // to 1; an item position outside the tour changes nothing.
                    val selectedItem = viewModel.state.tour?.items?.getOrNull(itemPosition - 1)
                    if (selectedItem != null) {
                        // Clear "selected" flags in all stories of this and following items
                        viewModel.sublistFromItemIndex(viewModel.state.tour?.items, selectedItem)
                            .forEach { item ->
                                item.stories?.forEach { it.selected = false }
                            }

                        val newCurrentStory = selectedItem.stories?.getOrNull(storyPosition - 1)
                        newCurrentStory?.selected = true
                        viewModel.currentStoryIndex = storyPosition - 1

                        viewModel.uiState.value = viewModel.state.copy(
                            currentItem = selectedItem,
                            currentStory = newCurrentStory,
                        )
                    }
                }
            }
        }
    }
}
