/*
 * Draws one fixed-size destination card for a lazy list slot. invoke looks up destinations[index]
 * and shows its image and name in a TourCard. On tap it hands itemList, the destination, the
 * context and the callback to DestinationAnalyticsClick.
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

class DestinationCardItem(
    private val destinations: List<Destinations>,
    private val itemList: List<Destinations>,
    private val context: Context,
    private val onDestinationClick: (ExploreEffect) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The lookup uses destinations, not itemList, and an index outside destinations throws.
        val destination = destinations[index]
        // The size is fixed at 150 by 179 dp, so every card gets the same box, and no tour count
        // is passed.
        TourCard(
            imageUrl = destination.image,
            title = destination.name,
            tourCount = null,
            onClick = {
                DestinationAnalyticsClick(itemList, destination, context, onDestinationClick).invoke()
            },
            modifier = Modifier
                .width(150.dp)
                .height(179.dp)
        )
    }
}
