/*
 * Lazy-row item content that draws destinations[index] as a 150 dp square TourCard with its main
 * image, name and product count. A click goes to ExploreClickAction, which uses the children list
 * to find the analytics position and then sends a navigation effect through onClick.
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

class DestinationRowItem(
    private val destinations: List<Destinations>,
    private val children: List<Destinations>,
    private val context: Context,
    private val onClick: (ExploreEffect) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        val destination = destinations[index]
        var modifier = Modifier.width(150.dp).height(150.dp)
        // A null products value is shown as 0.
        TourCard(modifier, destination.mainImage, destination.name, destination.products ?: 0, ExploreClickAction(children, destination, context, onClick))
    }
}
