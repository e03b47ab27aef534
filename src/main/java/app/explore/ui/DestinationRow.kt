/*
 * Adds a fixed-size TourCard for each destination to a lazy list and forwards each card's tap to
 * the callback with its destination.
 */
package app.explore.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.TourCard
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

fun LazyListScope.DestinationRow(destinations: List<Destinations>, onDestinationClick: (Destinations) -> Unit) {
    // NullDestinationMapper returns null for every item, so all cards share one content type, and
    // no key is set.
    items(destinations, contentType = NullDestinationMapper) { destination ->
        TourCard(
            Modifier.width(270.dp).height(150.dp),
            destination.mainImage,
            destination.name,
            destination.products,
        ) {
            onDestinationClick(destination)
        }
    }
}
