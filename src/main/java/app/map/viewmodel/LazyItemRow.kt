/*
 * Fills a LazyListScope with one entry per item, each drawn by MapItemRowContent from the full
 * list and its index. Clicks arrive as ids and are mapped back to the first item with that id, or
 * to null when none matches, before they reach onItemClick. A story click only sets visibleState
 * to true.
 */
package app.map.viewmodel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.zaldelix.feature.experience.domain.model.Item
import map.MapLoadingState

class LazyItemRow(
    private val items: List<Item>,
    private val enabled: Boolean,
    private val onItemClick: (Item?) -> Unit,
    private val visibleState: MutableState<Boolean>,
    private val selectedItem: Item?,
    private val onStoryClick: (MapLoadingState) -> Unit,
    private val viewModel: MapViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val itemsCount = items.size
        // key = null leaves entries keyed by position; contentType is derived from the list by
        // ListIndexLambda.
        lazyListScope.items(
            count = itemsCount,
            key = null,
            contentType = ListIndexLambda(items)
        ) { index ->
            MapItemRowContent(
                items = items,
                highlightSelected = enabled,
                itemClickHandler = { id -> onItemClick(items.firstOrNull { it.id == id }) },
                listState = remember { mutableStateOf(selectedItem?.id) },
                currentItem = selectedItem,
                onStoryClickHandler = { visibleState.value = true },
                viewModel = viewModel,
                index = index
            )
        }
    }
}
