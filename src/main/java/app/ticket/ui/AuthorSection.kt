/*
 * Shows an author block from an image URL and a name, either of which may be null. Coil's
 * AsyncImage loads the photo and clips it to a 48dp circle. A null name is shown as empty text and
 * gives the image no content description.
 */
package app.ticket.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.TextBlack
import coil.compose.AsyncImage

/**
 * The tour's author: round photo and name in a row, the description below.
 */
@Composable
fun AuthorSection(modifier: Modifier, image: String?, name: String?, description: String) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(model = image, contentDescription = name, modifier = Modifier.size(48.dp).clip(CircleShape))
            // The name sits 12dp after the photo and is centred vertically against it.
            Text(name ?: "", modifier = Modifier.padding(start = 12.dp), color = TextBlack, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
        }
        // description is not nullable and is drawn 8dp below the row, even when it is empty.
        Text(description, modifier = Modifier.padding(top = 8.dp), color = TextBlack, fontSize = 14.sp, fontFamily = AppFonts.fontFamily)
    }
}
