/*
 * Grid item content that draws destinations[index] as a 150 by 179 dp TourCard with its image and
 * name, and with tourCount set to null. A click is handled by NavigateToDestinationInfo with the
 * navigator and that destination.
 */
package app.explore.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cart.TourCard
import app.navigation.di.AppNavigator
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

class DestinationItemContent(
    private val destinations: List<Destinations>,
    private val navigator: AppNavigator
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws IndexOutOfBoundsException for an index outside the list, so the grid's item count
        // must match its size.
        val destination = destinations[index]
        TourCard(
            modifier = Modifier.width(150.dp).height(179.dp),
            imageUrl = destination.image,
            title = destination.name,
            tourCount = null,
            onClick = NavigateToDestinationInfo(navigator, destination)
        )
    }
}
