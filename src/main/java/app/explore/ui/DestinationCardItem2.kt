/*
 * Draws one destination card for a horizontal lazy row, picking the destination by index and
 * wiring its click through DestinationClickAction.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.TourCard
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

/**
 * Card de um destino na linha horizontal
 * */
@Composable
internal fun LazyItemScope.DestinationCardItem2(destinations: List<Destinations>, otherDestinations: List<Destinations>, context: Context, onDestinationClick: (ExploreEffect) -> Unit, index: Int) {
    // index must lie in 0 until destinations.size; an index past the end throws
    // IndexOutOfBoundsException.
    val destination = destinations[index]
    // The card gets a fixed 270 by 150 dp size through this modifier.
    val cardModifier = Modifier
        .width(width = 270.dp)
        .height(height = 150.dp)
    TourCard(modifier = cardModifier, imageUrl = destination.mainImage, title = destination.name, tourCount = destination.products, onClick = DestinationClickAction(otherDestinations, destination, context, onDestinationClick))
}
