/*
 * Fills a caller-supplied LazyListScope, for example one inside a LazyRow, with one
 * DestinationCardItem per destination, passing the same list as both destinations and itemList.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

class DestinationRowContent(
    private val destinations: List<Destinations>,
    private val context: Context,
    private val onDestinationClick: (ExploreEffect) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        // With key null, items are tracked by position; the contentType for item i comes from
        // applying NullItemCallback to destinations[i].
        lazyList.items(
            count = destinations.size,
            key = null,
            contentType = IndexedItemMapper(NullItemCallback, destinations)
        ) { index ->
            DestinationCardItem(
                destinations = destinations,
                itemList = destinations,
                context = context,
                onDestinationClick = onDestinationClick
            )(this, index)
        }
    }
}
