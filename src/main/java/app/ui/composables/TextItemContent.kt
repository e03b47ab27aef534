/*
 * Renders a fixed string as one Text in the app font family at 22 sp with weight 700 and a fixed
 * color.
 */
package app.ui.composables

import app.theme.AppFonts
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class TextItemContent(
    private val text: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            // The style is built inline from constants, so every TextItemContent looks the same
            // and changing that look means editing it here.
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 22.sp,
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight(700),
                    color = Color(4294967295L)
                )
            )
    }
}
