/*
 * Section title text for lazy lists, drawn with a fixed colour, 22 sp size, W700 weight and the
 * app font family instead of a theme style, so theme changes do not restyle it.
 */
package app.explore.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

@Composable
fun LazyItemScope.TitleText(text: String) {
    Text(
        text = text,
        style = TextStyle(
            color = Color(4279637526L),
            fontSize = 22.sp,
            fontWeight = FontWeight.W700,
            fontFamily = AppFonts.fontFamily
        )
    )
}
