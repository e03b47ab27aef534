package app.explore.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

/**
 * Criando o conteudo (definição dos items)
 * */
internal class DestinationRowContent2(private val destinations: List<Destinations>, private val context: Context, private val onEvent: (ExploreEffect) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(`$this$LazyRow`: LazyListScope) {
        // There is one item per destination. Because key is null, items are tracked by position
        // rather than by identity.
        `$this$LazyRow`.items(count = destinations.size, key = null, contentType = IndexedItemMapper2(NullProvider, destinations), itemContent = DestinationCardItem2(destinations, destinations, context, onEvent))
    }

}
