/*
 * Renders a section heading as one full-width line of large bold text, inset 30dp on each side
 * like the rows drawn by HighlightItem. The style is fixed, so callers can vary only the text.
 */
package app.ticket.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import app.theme.AppFonts

@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, end = 30.dp),
        style = TextStyle(
            color = Color(0xFF161616),
            fontSize = 28.sp,
            fontWeight = FontWeight(700),
            fontFamily = AppFonts.fontFamily
        )
    )
}
