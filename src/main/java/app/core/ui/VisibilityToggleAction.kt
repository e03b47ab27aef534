/*
 * Click callback that flips the shared visibility state between shown and hidden.
 */
package app.core.ui

import androidx.compose.runtime.MutableState

class VisibilityToggleAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
    }
}
