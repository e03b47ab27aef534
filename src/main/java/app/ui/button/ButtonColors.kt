/*
 * Provides the fixed colour sets buttons can use. Each object maps theme colours onto Material
 * button colours for the enabled and disabled states, and the ripple theme reads the same sets.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonColors as MaterialButtonColors
import app.ui.theme.AppTheme

sealed class ButtonColors {

    /**
     * Uses the theme background as the container. When disabled, the background stays the same and
     * the content drops to 30% alpha.
     */
    object FilledColors : ButtonColors() {
        @Composable
        override fun colors(): MaterialButtonColors {
            return ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.background,
                contentColor = AppTheme.colors.primary,
                disabledBackgroundColor = AppTheme.colors.background,
                disabledContentColor = AppTheme.colors.primary.copy(alpha = 0.3F)
            )
        }
    }

    /**
     * Uses the secondary colour as the container. When disabled, both the container and the
     * content drop to 12% alpha.
     */
    object OutlinedColors : ButtonColors() {
        @Composable
        override fun colors(): MaterialButtonColors {
            return ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.secondary,
                contentColor = AppTheme.colors.primary,
                disabledBackgroundColor = AppTheme.colors.secondary.copy(alpha = 0.12f),
                disabledContentColor = AppTheme.colors.onSurface.copy(alpha = 0.12f)
            )
        }
    }

    /**
     * Uses the surface colour, so the button blends into surface areas. When disabled, only the
     * content fades.
     */
    object TextColors : ButtonColors() {
        @Composable
        override fun colors(): MaterialButtonColors {
            return ButtonDefaults.buttonColors(
                backgroundColor = AppTheme.colors.surface,
                contentColor = AppTheme.colors.onSurface,
                disabledBackgroundColor = AppTheme.colors.surface,
                disabledContentColor = AppTheme.colors.onSurface.copy(alpha = 0.12f)
            )
        }
    }

    /**
     * This is composable so that implementations can read theme colours during composition.
     */
    @Composable
    abstract fun colors(): MaterialButtonColors
}
