/*
 * Draws a stop's text preview as a card: a bold white title, a grey subtitle, up to three lines of
 * description, and a tappable "More" label. The caller sets the card's colour and elevation, and
 * "More" hands the tap to onMoreClick.
 */
package app.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

/**
 * The map player's text card: title, subtitle and the start of the description on the given
 * colour, raised by elevation dp; "More" calls onMoreClick.
 */
@Composable
fun TourCard(
    title: String,
    tourId: Int?,
    subtitle: String,
    color: Color,
    description: String,
    elevation: Long,
    onMoreClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = color),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation.toInt().dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(title, style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily))
            Text(subtitle, style = TextStyle(color = Color(0xFFCDCDCD), fontSize = 12.sp, fontFamily = AppFonts.fontFamily))
            // Text past three lines ends in an ellipsis; the rest can be reached only through
            // onMoreClick.
            Text(
                description,
                modifier = Modifier.padding(top = 8.dp),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(color = Color.White, fontSize = 14.sp, fontFamily = AppFonts.fontFamily)
            )
            Text(
                "More",
                modifier = Modifier.clickable(onClick = onMoreClick).padding(top = 8.dp),
                style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
            )
        }
    }
}
