/*
 * Holds a shared composable lambda that draws the log-in button's label as Text in the button's
 * row.
 */
package myprofile.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private object ComposableSingletons {
    /**
     * Content of the log-in button.
     */
    val logInButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(
            text = """Log In"""
        )
    }
}
