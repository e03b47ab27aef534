package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import app.theme.AppFonts
import app.theme.ThemeColors

/** The colors and type of the app.ui.button kit: the app's brand colors in Material's (m2) slots. */
object AppTheme {
    val colors: Colors = lightColors(primary = ThemeColors.primary, secondary = ThemeColors.lightSecondary)
    val typography = Typography(defaultFontFamily = AppFonts.fontFamily)
}
