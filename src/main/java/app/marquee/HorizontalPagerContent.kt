package app.marquee

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zaldelix.feature.experience.domain.model.Item
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * HorizontalPagerContent
 *
 * A composable wrapper for [HorizontalPager] that centralizes:
 * - Pager initialization from an initial selected [Item]
 * - Keeping the pager in sync with external selection changes
 * - Emitting page-selection events with interior/last metadata
 * - Rendering pages using a caller-supplied content slot
 *
 * ### Behavior overview
 *
 * Initialization:
 * - Determines the initial page index by matching [initialItem]'s ID within [items]
 * - Falls back to index `0` if no match is found
 *
 * Synchronization:
 * - Animates to the initial index whenever it changes and the pager is not already there
 *
 * Page change callback:
 * - Emits a derived triple:
 *   - `isInterior`: `true` if the selected page is not first or last
 *   - `isLast`: `true` if the selected page is the last item
 *   - `item`: the selected [Item]
 *
 * Invariants / assumptions:
 * - [items] is non-empty
 * - [items] is aligned with the page order used by the pager
 * - IDs are stable across [items] and [initialItem]
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalPagerContent(
    items: List<Item>,
    modifier: Modifier = Modifier,
    initialItem: Item,
    onPageSelected: (isInterior: Boolean, isLast: Boolean, item: Item) -> Unit = { _, _, _ -> },
    itemContent: @Composable (Item) -> Unit
) {
    /**
     * Determine the starting index for the pager.
     */
    val initialIndex = items.indexOfFirst { it.id == initialItem.id }.coerceAtLeast(0)

    /**
     * Create and remember pager state.
     */
    val pagerState = rememberPagerState(initialPage = initialIndex)

    /**
     * Sync pager to external selection changes.
     */
    LaunchedEffect(initialIndex) {
        // The pager state already starts at initialIndex, and this effect also runs on first
        // composition. The check skips an animation to the page it is already on.
        if (pagerState.currentPage != initialIndex) {
            pagerState.animateScrollToPage(initialIndex)
        }
    }

    val latestOnPageSelected = rememberUpdatedState(onPageSelected)
    val latestItems = rememberUpdatedState(items)
    /**
     * Emit page-selection events.
     */
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page once at start and then only when it changes. So
        // onPageSelected fires for the initial page too, not only after a swipe.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                val isInterior = page in 1..(latestItems.value.size - 2)
                // With 5 items, pages 1..3 are interior and page 4 is last. With one item, the
                // range 1..-1 is empty, so page 0 is not interior but is last.
                val isLast = page == latestItems.value.size - 1
                // This relies on items being non-empty; an empty list would throw here.
                val poi = latestItems.value[page]
                latestOnPageSelected.value(isInterior, isLast, poi)
            }
    }

    /**
     * Render pager.
     */
    HorizontalPager(
        count = items.size,
        modifier = modifier,
        state = pagerState,
        itemSpacing = 25.dp,
        contentPadding = PaddingValues(horizontal = 70.dp)
    ) { page ->
        itemContent(items[page])
    }
}
