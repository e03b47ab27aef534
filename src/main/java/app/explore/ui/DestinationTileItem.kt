/*
 * Draws one full-width destination header for a lazy list slot from destinations[index], using its
 * main image, name and product count. Taps go through DestinationSelectAction with that
 * destination.
 */
package app.explore.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.explore.composables.DestinationHeaderSection
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

class DestinationTileItem(
    private val destinations: List<Destinations>,
    private val onDestinationClick: (Destinations) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val destination = destinations[index]
        // A null products count is shown as 0, and the subtitle is left null.
        DestinationHeaderSection(
            modifier = Modifier.fillMaxWidth(1f),
            imageUrl = destination.mainImage,
            title = destination.name,
            subtitle = null,
            count = destination.products ?: 0,
            onClick = DestinationSelectAction(onDestinationClick, destination)
        )
    }
}
