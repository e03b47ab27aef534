/*
 * Lays out a button label in a row, optionally putting a 21 dp primary-coloured progress spinner
 * and an 8 dp gap before the caller's content.
 */
package app.ui.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

class ButtonLabelContent(
    private val showSpinner: Boolean,
    private val content: @Composable RowScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
        ) {
            // When showSpinner is false, the row holds only the content.
            if (showSpinner) {
                CircularProgressIndicator(
                    modifier = Modifier.size(21.dp),
                    color = AppTheme.colors.primary,
                    strokeWidth = 4.dp
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            // The content runs in this Row's scope, which matches its RowScope receiver.
            content()
        }
    }
}
