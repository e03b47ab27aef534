/*
 * Draws a list of ticket highlights, each a row with a small icon beside a bold title and a
 * lighter subtitle. HighlightList fixes three entries and passes each icon resource id and its
 * texts to HighlightItem, which lays them out; only the third entry's title comes from the caller,
 * built from the languages list.
 */
package app.ticket.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.R.drawable
import app.theme.AppFonts

/**
 * Takes icon as a drawable resource id for painterResource; the row spans the full width with a
 * 30dp side inset, and the icon stays vertically centred against the two-line text column.
 */
@Composable
fun HighlightItem(icon: Int, title: String, subtitle: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative and
        // read only the texts.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(16.dp))
        Column {
            Text(
                text = title,
                style = TextStyle(
                    color = Color(0xFF161616),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = AppFonts.fontFamily
                )
            )
            Text(
                text = subtitle,
                style = TextStyle(
                    color = Color(0xFFCDCDCD),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = AppFonts.fontFamily
                ),
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }
}

@Composable
fun HighlightList(languages: List<String>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        HighlightItem(drawable.ic_highlight_ticket, "Entrance e-ticket",
            "Use your phone or print the voucher")
        // Gaps add up: this 8dp spacer plus the 8dp vertical padding on each neighbouring item
        // gives 24dp between the contents of adjacent rows.
        Spacer(Modifier.height(8.dp))
        HighlightItem(drawable.ic_highlight_audio, "Self-Guided Audio Tour",
            "Follow the story at your own pace")
        Spacer(Modifier.height(8.dp))
        // The title joins every language with a comma and a space, so [English, French] shows
        // "English, French"; an empty list leaves the title blank.
        HighlightItem(drawable.ic_highlight_language, languages.joinToString(", "),
            "For both audio and stories included")
    }
}
