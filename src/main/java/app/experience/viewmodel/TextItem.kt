/*
 * Adds one list item with the given text in a fixed style, inset 16dp on each side horizontally.
 */
package app.experience.viewmodel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

fun LazyListScope.TextItem(text: String) {
    item {
        // Dark grey 14sp regular text in the app font; the fixed 20sp line height keeps multi-line
        // paragraphs evenly spaced whatever the font's own metrics.
        Text(
            text = text,
            style = TextStyle(
                color = Color(0xFF161616),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily,
                lineHeight = 20.sp
            ),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
