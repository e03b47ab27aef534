package app.theme

import android.app.Activity
import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * This is built once as a top-level value and shared by every call that does not use dynamic
 * colors. Only primary, secondary and tertiary get named colors; all other slots keep
 * material3's light defaults.
 */
val colorScheme: ColorScheme = run {
    // the dark scheme is built but its result is not used
    darkColorScheme(primary = ThemeColors.darkPrimary, secondary = ThemeColors.darkSecondary, tertiary = ThemeColors.darkTertiary)
    lightColorScheme(
        primary = ThemeColors.primary,
        secondary = ThemeColors.lightSecondary,
        tertiary = ThemeColors.lightTertiary
    )
}

/**
 * This picks a color scheme, tints the status bar of the hosting Activity, and then renders
 * content under that scheme with ThemeTypography.typography.
 */
@Composable
fun DynamicColorTheme(
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Dynamic colors are used only when the caller opts in and the device runs API 31 or later,
    // where the android.R.color.system_* resources first exist. Otherwise the static colorScheme
    // is used, so the default call always gets the static colors.
    val colorSchemeParam = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        dynamicLightColorScheme(LocalContext.current)
    } else {
        // The static scheme is used when dynamic colors are off or the device is below API 31.
        colorScheme
    }
    val view = LocalView.current
    // Layout previews run with isInEditMode set to true, and there the window access below is
    // skipped.
    if (!view.isInEditMode) {
        SideEffect {
            // This requires the view's context to be the Activity itself, because the cast throws
            // ClassCastException for any other context.
            val window = (view.context as Activity).window
            // Window.statusBarColor takes an ARGB Int, so the scheme's primary goes through toArgb
            // first. The bar follows whichever scheme was picked, dynamic or static.
            window.statusBarColor = colorSchemeParam.primary.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        }
    }

    // Only colorSchemeParam reaches MaterialTheme, so the dark scheme built in colorScheme never takes
    // part here.
    MaterialTheme(colorSchemeParam, typography = ThemeTypography.typography, content = content)
}
