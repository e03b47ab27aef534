/*
 * Draws a placeholder string as the body of animated content, using a fixed color and a text size
 * chosen by whether the owner is compact.
 */
package app.animation.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

class PlaceholderTextContent(
    private val isCompact: Boolean
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        targetPlaceholder: String
    ) {
        val color = Color(0xFFCDCDCD)
        // Compact owners get 12sp text and all others 16sp, so the size is fixed when the instance
        // is built and never follows later changes.
        val fontSize = if (isCompact) 12.sp else 16.sp
        val style = TextStyle(fontSize = fontSize)

        Text(
            text = targetPlaceholder,
            color = color,
            style = style
        )
    }
}
