/*
 * Gives buttons their ripple theme. The ripple colour depends on which button colour set is used,
 * and the ripple alpha comes from that set's enabled content colour.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.button

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppTheme

class ButtonColorProducer(
    private val colors: ButtonColors
) : RippleTheme {
    @Composable
    override fun defaultColor(): Color {
        // Filled and outlined buttons leave the colour unspecified, while text buttons use the
        // theme's onBackground colour.
        return when (colors) {
            ButtonColors.FilledColors -> Color.Unspecified
            ButtonColors.OutlinedColors -> Color.Unspecified
            ButtonColors.TextColors -> AppTheme.colors.onBackground
        }
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // The alpha is always computed as if the theme were light.
        return RippleTheme.defaultRippleAlpha(colors.colors().contentColor(enabled = true).value, lightTheme = true)
    }
}
