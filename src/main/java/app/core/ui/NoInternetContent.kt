/*
 * Shows a full-width banner with the fixed text "No Internet connection", white on the theme
 * background colour, centred, with 8dp of vertical padding. It takes no parameters and keeps no
 * state, so callers decide when to show it.
 */
package app.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.BackgroundColor

@Composable
fun NoInternetContent() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundColor, RectangleShape)
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text is centred both by the Box's contentAlignment and by textAlign, so it stays
        // centred even if it wraps onto several lines.
        Text(
            text = "No Internet connection",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight(500),
                fontSize = 12.sp,
            ),
        )
    }
}
