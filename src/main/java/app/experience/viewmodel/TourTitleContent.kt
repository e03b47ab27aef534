/*
 * Lazy-list item that shows fixed text as a bold 16sp heading in the app font family, inset 16dp
 * at start and end.
 */
package app.experience.viewmodel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import app.theme.AppFonts

private class TourTitleContent(private val text: String) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The text colour is a fixed packed ARGB Long rather than a theme colour, and the 25sp
        // line height exceeds the 16sp font size, adding space between wrapped lines.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = TextStyle(
                color = Color(4279637526L),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                lineHeight = 25.sp
            )
        )
    }
}
