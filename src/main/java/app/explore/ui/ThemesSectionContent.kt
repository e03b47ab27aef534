/*
 * Lays out the themes destination cards as a horizontal LazyRow. DestinationRowContent is invoked
 * with the row's LazyListScope, so it adds one lazily composed item per destination to this row.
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

class ThemesSectionContent(
    private val destinations: List<Destinations>,
    private val context: Context,
    private val onDestinationClick: (ExploreEffect) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The 20 dp content padding insets the first and last cards, 8 dp separates neighbours,
        // and the 16 dp top padding spaces the row from content above.
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            DestinationRowContent(destinations, context, onDestinationClick)(this)
        }
    }
}
