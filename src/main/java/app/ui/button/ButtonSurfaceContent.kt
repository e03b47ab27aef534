/*
 * Applies the theme's button text style with zero letter spacing, then draws the label row. invoke
 * is a RowScope extension, so callers need a RowScope receiver.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ProvideTextStyle
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme

class ButtonSurfaceContent(
    private val showSpinner: Boolean,
    private val content: @Composable RowScope.() -> Unit
) {

    @Composable
    operator fun RowScope.invoke() {
        ProvideTextStyle(
            AppTheme.typography.button.copy(
                letterSpacing = 0.sp
            )
        ) {
            // Builds the label and calls its invoke operator straight away.
            ButtonLabelContent(showSpinner, content)()
        }
    }
}
