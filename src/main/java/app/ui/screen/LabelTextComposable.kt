/*
 * Draws centred label text, padded 4dp at start, top and end. Its style is labelLarge, given the
 * colour of the app's label style for dark or light mode, that style's font size, and its font
 * when one is set.
 */
package app.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.isSystemInDarkTheme
import theme.AppTextStyles

@Composable
fun LabelTextComposable(colorRes: Int?, text: String) {
    // A null colorRes gives Color.Unspecified, so Text uses the style's colour. Color(colorRes)
    // reads the int as an ARGB colour value.
    val color = if (colorRes != null) Color(colorRes) else Color.Unspecified
    val scheme = AppTextStyles.label
    val labelLargeTextStyle = MaterialTheme.typography.labelLarge
    val colorScheme = if (isSystemInDarkTheme()) scheme.dark else scheme.light
    val font = scheme.font
    var merge = labelLargeTextStyle.copy(
        color = colorScheme.color,
        fontSize = font.fontSize
    )
    val fontRes = font.fontRes
    // With no font resource, the font family stays the one from labelLarge.
    if (fontRes != null) {
        merge = merge.copy(
            fontFamily = FontFamily(Font(fontRes))
        )
    }
    Text(
        text = text,
        modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 4.dp),
        color = color,
        textAlign = TextAlign.Center,
        style = merge
    )
}
