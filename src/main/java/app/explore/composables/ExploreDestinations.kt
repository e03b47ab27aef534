/*
 * Shows a titled strip of destination cards that scrolls sideways on a translucent tinted
 * background. Each Destinations entry becomes a 150dp square TourCard filled from its image, name
 * and products count. A tap passes that same entry back through onDestinationClickListener, so the
 * caller decides what happens next. An empty list leaves only the heading and the spacing.
 */
package app.explore.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import app.cart.TourCard
import app.theme.AppFonts

@Composable
fun ExploreDestinations(
    destinationsList: List<Destinations>,
    onDestinationClickListener: (Destinations) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0x80AED9E0))
            .padding(vertical = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Explore destinations",
            style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 22.sp,
                fontWeight = FontWeight(700),
                fontFamily = AppFonts.fontFamily
            ),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // LazyRow composes only the cards in view. The 16dp content padding matches the title's
        // side padding, so the first card lines up with the heading yet the row can still scroll
        // to the screen edge.
        LazyRow(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        ) {
            // No key is passed, so each card's identity follows its position in destinationsList
            // rather than the destination itself.
            items(destinationsList) { destination ->
                    TourCard(
                        modifier = Modifier.width(150.dp).height(150.dp),
                        imageUrl = destination.image,
                        title = destination.name,
                        tourCount = destination.products,
                        onClick = { onDestinationClickListener(destination) }
                    )
            }
        }
        // This spacer adds 16dp below the row on top of the column's own 30dp bottom padding.
        Spacer(modifier=Modifier.height(16.dp))
    }
}
