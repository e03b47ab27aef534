package app.map.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.experience.ui2.PlaybackItemRow
import com.zaldelix.feature.experience.domain.model.Item
import com.zaldelix.feature.experience.domain.model.Story

/**
 * Renders content for a single item row (tour stop) in the lazy column timeline.
 *
 * The item click handler is memoized via remember() keyed on [itemClickHandler].
 *
 * @param index The position of this item in [items]
 * @param items The tour items shown in the list
 * @param highlightSelected Whether an item containing the selected story may be highlighted
 * @param itemClickHandler Callback invoked when this item is clicked
 * @param listState Mutable state tracking the selected item ID
 * @param currentItem The item the row's story clicks refer to
 * @param onStoryClickHandler Callback invoked when a story within this item is clicked
 * @param viewModel The MapViewModel instance
 */
@Composable
internal fun MapItemRowContent(
    index: Int,
    items: List<Item>,
    highlightSelected: Boolean,
    itemClickHandler: (Int?) -> Unit,
    listState: MutableState<Int?>,
    currentItem: Item?,
    onStoryClickHandler: (selectedMediaItem: Story) -> Unit,
    viewModel: MapViewModel
) {
    // index must be within items, or this throws.
    val item = items[index]

    // Highlighted only when one of the item's stories is selected and highlighting is enabled
    val selectedItem = item.stories?.any { it.isSelected } == true && highlightSelected

    // Positions are shown 1-based, so index 0 displays as 1.
    val position = index + 1
    // Only a new itemClickHandler rebuilds this lambda. A different listState passed later is not
    // picked up.
    val onItemClick = remember(itemClickHandler) {
        { itemId: Int? ->
            listState.value = itemId
            // The selection is stored before the callback runs, so the callback sees the new
            // value.
            itemClickHandler(itemId)
        }
    }

    PlaybackItemRow(
        tourItem = item,
        position = position,
        onItemClick = onItemClick,
        onStoryIconClick = { selectedMediaItem ->
            if (!highlightSelected) {
                // With highlighting off, a story click also selects currentItem rather than this
                // row's item. A null currentItem clears the selection.
                listState.value = currentItem?.id
                itemClickHandler(currentItem?.id)
            }
            onStoryClickHandler(selectedMediaItem)
            viewModel.onStoryClicked(selectedMediaItem)
        },
        highlightItem = selectedItem
    )
}
