/*
 * Holds a fully transparent color and a transformer that composites it over its input.
 */
package app.ui.systembars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

object SystemBarColors {
    /**
     * With alpha 0, compositing returns the input color unchanged.
     */
    val transparent = Color(0f, 0f, 0f, 0f)

    // Blends [transparent] over the given color.
    val colorTransformer: (Color) -> Color = { color ->
        transparent.compositeOver(color)
    }
}
