package app.explore.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

class ChildDestinationsLazyRow(
    private val destinations: List<Destinations>?,
    private val parent: Destinations,
    private val context: Context,
    private val onEvent: (ExploreEffect) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Keeps only the destinations whose parentId equals the parent's id. A null list adds no
        // items.
        val destinations = destinations?.filter { it.parentId == parent.id }
        if (destinations != null) {
            val itemCount = destinations.size
            val keyProvider = NullKeyProvider
            val contentTypeMapper = IndexedContentTypeMapper(keyProvider, destinations)
            val itemContent = DestinationRowItem(destinations, destinations, context, onEvent)
            // With a null key, items are keyed by position. Every item gets a null content type.
            scope.items(itemCount, null, contentTypeMapper) { itemContent(this, it) }
        }
    }
}
