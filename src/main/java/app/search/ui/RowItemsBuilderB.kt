/*
 * Fills a lazy list with a fixed count of three entries rendered through
 * DiscoverItems.tourCardItem.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope

object RowItemsBuilderB : (LazyListScope) -> Unit {

    /**
     * Adds three cards to the LazyRow.
     */
    override operator fun invoke(lazyRow: LazyListScope) {
        lazyRow.items(
            count = 3,
            itemContent = DiscoverItems.tourCardItem
        )
    }
}
