/*
 * Lays out the destination cards in a horizontally scrolling LazyRow with fixed padding and
 * spacing, and hands item creation to DestinationRowContent2.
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

/**
 * Linha horizontal com os cards dos destinos
 * */
@Composable
internal fun DestinationsRowSection(destinations: List<Destinations>, context: Context, onEvent: (ExploreEffect) -> Unit) {
    val modifier = Modifier.padding(top = 16.dp)
    val horizontalArrangement = Arrangement.spacedBy(8.dp)
    // The start and end padding scroll with the content, so two 270 dp cards make 20 + 270 + 8 +
    // 270 + 20 = 588 dp of scrollable width.
    LazyRow(modifier = modifier, contentPadding = PaddingValues(start = 20.dp, end = 20.dp), horizontalArrangement = horizontalArrangement) {
        DestinationRowContent2(destinations, context, onEvent)
    }
}
