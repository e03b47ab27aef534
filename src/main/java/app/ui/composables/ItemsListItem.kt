/*
 * Shows the items list inside an animated container that is visible only while the list holds at
 * least one item.
 */
package app.ui.composables

import androidx.compose.runtime.Composable
import app.map.viewmodel.MapViewModel
import app.marquee.showAnimated
import com.zaldelix.feature.experience.domain.model.Item

@Composable
fun ItemsListItem(
    items: List<Item>,
    viewModel: MapViewModel,
    onItemClick: (Item) -> Unit,
) {
    showAnimated(isVisible = !items.isNullOrEmpty()) {
        ItemsListContent(items, viewModel, onItemClick)
    }
}
