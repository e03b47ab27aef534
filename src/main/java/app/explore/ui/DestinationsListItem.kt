/*
 * Wraps destination cards in a horizontally scrolling LazyRow that serves as one item of an outer
 * lazy list, and DestinationRow supplies the row's items from the list and the click callback.
 */
package app.explore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

class DestinationsListItem(
    private val destinations: List<Destinations>,
    private val onDestinationClick: (Destinations) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // contentPadding insets the first and last cards by 16 dp, but unlike modifier padding the
        // cards still scroll through that edge space.
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The cards are added to the LazyRow's scope, so they become this row's children.
            DestinationRow(destinations, onDestinationClick)
        }
    }
}
