package app.explore.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.explore.composables.destinationChips
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

/**
 * "Top destinations": chips for the destinations, and below them the children of the selected
 * one.
 */
@Composable
fun LazyItemScope.DestinationsSection(
    selectedSection: List<Destinations>,
    onChipSelected: (Int) -> Unit,
    selectedDestination: Destinations?,
    allDestinations: List<Destinations>?,
    context: Context,
    onUiEvent: (ExploreEffect) -> Unit
) {
    val tags = listOf("destinations")
    // The first destination's name; an empty list gives none.
    val name = selectedSection.firstOrNull()?.name
    destinationChips(
        "Top destinations",
        "Discover the best destinations around the world",
        tags,
        selectedSection,
        name,
        onChipSelected
    ) {
        ChildDestinationsSection(selectedDestination, allDestinations, context, onUiEvent)()
    }
}
