/*
 * Colors a window's system bars: each setter turns off the light appearance on its bar, then
 * writes the color as ARGB; with a null window each call does nothing.
 */
package app.ui.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import app.dispatch2.NavigationBarContrast

class SystemBarsController(
    val view: View,
    val window: Window?,
) : ExperienceViewModel {
    /**
     * Null when there is no window, so the appearance calls are skipped.
     */
    val insetsController =
        window?.let { WindowInsetsControllerCompat(it, view) }

    override fun setStatusBarColor(
        color: Color,
        transformColorForLightContent: (Color) -> Color,
    ) {
        insetsController?.isAppearanceLightStatusBars = false
        window?.statusBarColor = color.toArgb()
    }

    override fun setNavigationBarColor(
        color: Color,
        transformColorForLightContent: (Color) -> Color,
    ) {
        insetsController?.isAppearanceLightNavigationBars = false

        // The non-null check lets window smart-cast for clearEnforcement, which is only called
        // from API 29 up.
        if (Build.VERSION.SDK_INT >= 29 && window != null) {
            NavigationBarContrast.clearEnforcement(window)
        }

        window?.navigationBarColor = color.toArgb()
    }
}
