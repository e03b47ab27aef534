/*
 * Shows the given icon with a description that says whether a tap will hide or show the password,
 * read from the shared visibility state.
 */
package app.core.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector

class PasswordToggleLabel(
    private val labelStyle: ImageVector,
    private val passwordVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Icon(
            labelStyle,
            if (passwordVisible.value) {
                "Hide password"
            } else {
                "Show password"
            }
        )
    }
}
