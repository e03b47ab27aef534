/*
 * Fixed colours, fonts and text styles for the Compose screens, held as objects and top-level
 * values. Several values point at others, so changing ThemeColors.primary also changes
 * AppColors.primary, progressIndicator, iconBackground, Maroon and SearchButtonColor.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's brand colors, for the color schemes of DynamicColorTheme. */
object ThemeColors {
    val primary = Color(0xFF7B1E2B)
    val accent = Color(0xFFC8963E)
    val lightSecondary = Color(0xFF4E5B61)
    val lightTertiary = Color(0xFFC8963E)
    val darkPrimary = Color(0xFFE8A1A9)
    val darkSecondary = Color(0xFFB4C4CC)
    val darkTertiary = Color(0xFFEBC27A)
}

/**
 * Material 3's default typography, with nothing changed.
 */
object ThemeTypography {
    val typography = Typography()
}

/** The app's one font family. */
object AppFonts {
    /**
     * Every style here that uses AppFonts follows the platform's default font.
     */
    val fontFamily: FontFamily = FontFamily.Default
}

/** Colors of single elements on the screens. */
object AppColors {
    val switchThumb = Color.White
    val switchCheckedTrack = Color(0xFF161616)
    val switchUncheckedTrack = Color(0xFFCDCDCD)
    val textSecondary = Color(0xFF6F6F6F)
    val primary = ThemeColors.primary
    val highlight = Color(0xFFE35056)
    val textPrimary = Color(0xFF161616)
    val progressIndicator = ThemeColors.primary
    val iconBackground = ThemeColors.primary
}

/** Labels of the home tab bar: the current tab bold, the others regular. */
object TabTextStyles {
    val selected = TextStyle(fontFamily = AppFonts.fontFamily, fontWeight = FontWeight.W700, fontSize = 12.sp)
    val unselected = TextStyle(fontFamily = AppFonts.fontFamily, fontWeight = FontWeight.W400, fontSize = 12.sp)
    /**
     * These switch colours have the same values as those in AppColors but are separate values;
     * changing one set does not change the other.
     */
    val switchThumb = Color.White
    val switchCheckedTrack = Color(0xFF161616)
    val switchUncheckedTrack = Color(0xFFCDCDCD)
}

val Maroon = ThemeColors.primary
val TextBlack = Color(0xFF161616)
/**
 * Black at alpha 0x33, which is 51 of 255, or 20% opacity.
 */
val Black20 = Color(0x33000000)
val DisabledText = Color(0xFF9E9E9E)
val BackgroundColor = Color(0xFF3E3E3E)
val SearchButtonColor = Maroon
val HighlightColor = AppColors.highlight
val SubtitleColor = Color(0xFF6B6B6B)
val IconTint = Color(0xFF161616)
/**
 * ProgressColor has the same value as AppColors.highlight but is not linked to it.
 */
val ProgressColor = Color(0xFFE35056)
val CardBackground = Color(0xFF1D2548)
