/*
 * Composable that shows the children of one destination as a horizontal LazyRow, 16dp below what
 * comes before it, with 8dp gaps between cards and 20dp padding at each end. The row's items come
 * from ChildDestinationsLazyRow, which filters the full list by this destination's id and sends
 * clicks to onEvent.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.state.ExploreEffect

class ChildDestinationsSection(
    private val destination: Destinations?,
    private val destinations: List<Destinations>?,
    private val context: Context,
    private val onEvent: (ExploreEffect) -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // A null destination gives no parent id to filter by, so nothing is drawn.
        if (destination != null) {
            val modifier = Modifier.padding(top = 16.dp)
            val horizontalArrangement = Arrangement.spacedBy(8.dp)
            // As content padding, the 20dp sits inside the scrolling area, so cards can scroll
            // through it.
            val contentPadding = PaddingValues(start = 20.dp, end = 20.dp)
            LazyRow(
                modifier = modifier,
                contentPadding = contentPadding,
                horizontalArrangement = horizontalArrangement,
                content = ChildDestinationsLazyRow(destinations, destination, context, onEvent)
            )
        }
    }
}
