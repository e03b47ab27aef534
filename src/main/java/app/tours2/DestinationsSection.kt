/*
 * Adds one lazy-list item that shows a list of destinations inside a visibility container, which
 * is keyed on whether the list has entries. Each destination click becomes a detail-screen
 * navigation effect, which is passed up through onDestinationSelected.
 */
package app.tours2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import app.core.ui.FadeScaleVisibility
import app.explore.composables.ExploreDestinations
import explore.state.DetailType
import explore.state.ExploreEffect
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

fun LazyListScope.DestinationsSection(
    destinations: List<Destinations>?,
    onDestinationSelected: (ExploreEffect) -> Unit
) {
    item {
        // A null list and an empty list both give visible = false.
        FadeScaleVisibility(visible = !destinations.isNullOrEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The elvis fallback is needed because destinations stays nullable here even after
                // the visibility check. The click lambda wraps the clicked destination with
                // DetailType.DestinationType before handing it to the caller.
                ExploreDestinations(
                    destinationsList = destinations ?: emptyList(),
                    onDestinationClickListener = {
                        onDestinationSelected(
                            ExploreEffect.NavigateToDetailScreen(destination = it, type = DetailType.DestinationType)
                        )
                    }
                )
                Spacer(modifier = Modifier.Companion.height(40.dp))
            }
        }
    }
}
