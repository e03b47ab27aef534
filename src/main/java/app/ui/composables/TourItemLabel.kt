/*
 * Renders a numbered tour item label as one Text in the app font family at 14 sp with weight 400
 * and a fixed color.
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

class TourItemLabel(
    private val number: Int?,
    private val label: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Number and label are joined by a dot with no space, so 3 and "Harbour" give "3.Harbour";
        // a null number is rendered as the text "null.".
        Text(
                text = "$number.$label",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = AppFonts.fontFamily,
                    fontWeight = FontWeight(400),
                    color = Color(4291677645L)
                )
            )
    }
}
