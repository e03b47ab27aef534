package app.explore.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

/**
 * The tour card's line under the title: every tour comes with its audio guide.
 */
@Composable
fun showGuideText() {
    Text(
        text = "Audio guide included",
        style = TextStyle(
            color = Color(0xFF6F6F6F),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.fontFamily
        )
    )
}
