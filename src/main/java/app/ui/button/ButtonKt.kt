/*
 * Wraps the Material button with the app's ripple theme, flat elevation and padding-based shape
 * and insets. The click goes through a ClickAction that sends it to a remembered handler, and the
 * label gets the optional spinner through ButtonSurfaceContent.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Button as MaterialButton

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonColors.FilledColors,
    padding: ButtonPadding = ButtonPadding.DefaultPadding,
    enabled: Boolean = true,
    showSpinner: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // Remembered, so the same handler survives recomposition.
    val handler: ActionHandler = remember { ButtonActionHandler() }

    // The ripple theme given here applies to the Material button inside this block.
    CompositionLocalProvider(LocalRippleTheme provides ButtonColorProducer(colors)) {
        // Rebuilt on each composition, so it captures the current showSpinner and onClick.
        val onClickAction = ClickAction(handler = handler, showSpinner = showSpinner, onClick = onClick)

        // Every elevation is zero, so the button never casts a shadow. The content lambda's
        // RowScope receiver is required because ButtonSurfaceContent's invoke is a RowScope
        // extension, and run supplies the instance.
        MaterialButton(
            onClick = onClickAction,
            modifier = modifier,
            enabled = enabled,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp
            ),
            // Corner radius follows the padding's spacing
            shape = RoundedCornerShape(padding.getSpacing()),
            colors = colors.colors(),
            contentPadding = padding.paddingValues(),
            content = { ButtonSurfaceContent(showSpinner, content).run { invoke() } }
        )
    }
}
