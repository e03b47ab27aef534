/*
 * Shows the next-stops section for the items, wrapping the click handler so each item click is
 * logged before it is forwarded.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.map.viewmodel.MapViewModel
import com.zaldelix.feature.experience.domain.model.Item

@Composable
fun ItemsListContent(
    items: List<Item>,
    viewModel: MapViewModel,
    onItemClick: (Item) -> Unit,
) {
    NextStopsSection(
        items,
        ItemClicked(viewModel, onItemClick)
    )
}
