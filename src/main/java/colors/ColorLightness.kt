package colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** Whether a fill is light enough to take black content (its luminance above one half). */
fun isLight(color: Color): Boolean = color.luminance() > 0.5f
