/*
 * Declares one lazy-row item per destination, each rendered as a DestinationCardItem2 at its own
 * index.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

/**
 * Criando o conteudo (definição dos items)
 * */
internal fun LazyListScope.DestinationRowContent2(destinations: List<Destinations>, context: Context, onEvent: (ExploreEffect) -> Unit) {
    // A null key leaves items keyed by position, and an empty list adds no items; each content
    // type is NullProvider applied to the destination at that index.
    items(count = destinations.size, key = null, contentType = IndexedItemMapper2(NullProvider, destinations)) { index ->
        DestinationCardItem2(destinations, destinations, context, onEvent, index)
    }
}
