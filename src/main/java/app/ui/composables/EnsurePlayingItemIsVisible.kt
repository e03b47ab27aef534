/*
 * Two composable effects scroll a LazyListState to the row whose id matches the given item, with
 * an animated scroll, and do nothing when that id is not in the list.
 */
package app.ui.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zaldelix.feature.experience.domain.model.Item

@Composable
fun EnsurePlayingItemIsVisible(
    lazyListState: LazyListState,
    items: List<Item>,
    isPlaying: Boolean,
    item: Item?
) {
    // Keys restart the effect when playback toggles, the list changes or the item changes, and the
    // scroll only happens while playing.
    LaunchedEffect(isPlaying, items, item) {
        if (isPlaying && item != null) {
            val index = items.indexOfFirst { it.id == item.id }
            if (index != -1) {
                lazyListState.animateScrollToItem(index)
            }
        }
    }
}

@Composable
fun OnAnnotationTapItemScroll(
    lazyListState: LazyListState,
    items: List<Item>,
    item: Item?
) {

    // Only item is a key, so a new items list alone does not repeat the lookup.
    LaunchedEffect(item) {
        if (item != null) {
            val index = items.indexOfFirst { it.id == item.id }
            if (index != -1) {
                lazyListState.animateScrollToItem(index)
            }
        }
    }
}
