package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.TextBlack

/** Text styles of single elements: the label of app.ui.screen.LabelTextComposable, per light/dark theme. */
object AppTextStyles {
    val label = LabelStyle(light = LabelColors(TextBlack), dark = LabelColors(Color.White), font = LabelFont(14.sp, fontRes = null))
}

class LabelStyle(val light: LabelColors, val dark: LabelColors, val font: LabelFont)

class LabelColors(val color: Color)

class LabelFont(val fontSize: TextUnit, val fontRes: Int?)
