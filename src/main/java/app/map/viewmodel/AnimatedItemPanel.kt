/*
 * Renders the tour items as a horizontal row with the current item selected. While expanded, it
 * also keeps the list scrolled so that item stays in view. The row's content comes from
 * LazyItemRow. One listState is shared by the LazyRow and EnsurePlayingItemIsVisible, so scroll
 * requests from the latter move the list on screen.
 */
package app.map.viewmodel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import app.ui.composables.EnsurePlayingItemIsVisible
import com.zaldelix.feature.experience.domain.model.Item
import map.MapLoadingState

@Composable
fun AnimatedVisibilityScope.AnimatedItemPanel(
    items : List<Item>?,
    listState: LazyListState,
    expanded: Boolean,
    currentItem: Item?,
    onItemClick: (Item?) -> Unit,
    visibleState: MutableState<Boolean>,
    onStoryClick: (MapLoadingState) -> Unit,
    viewModel: MapViewModel
) {
    Column(
    ) {
        // With a null items list the column stays empty, and the visibility helper is skipped as
        // well.
        items?.let { nonNullItems ->
            LazyRow(
                state = listState
            ) {
                // LazyItemRow is a function object; calling it on this LazyListScope adds one
                // entry per item, and expanded turns on the highlight.
                LazyItemRow(
                    items = nonNullItems,
                    visibleState = visibleState,
                    selectedItem = currentItem,
                    enabled = expanded,
                    onItemClick = onItemClick,
                    onStoryClick = onStoryClick,
                    viewModel = viewModel
                ).invoke(this)
            }
            // expanded is passed here as isPlaying, so the same flag that enables the highlight
            // also drives auto-scrolling.
            EnsurePlayingItemIsVisible(
                lazyListState = listState,
                items = nonNullItems,
                item = currentItem,
                isPlaying = expanded
            )
        }
    }
}
