/*
 * Clears the shared ToastData state by setting it to null.
 */
package app.explore.ui

import androidx.compose.runtime.MutableState
import app.core.ui.ToastData

class ClearSelectionAction(
    private val selected: MutableState<ToastData?>
) : () -> Unit {
    override fun invoke() {
        selected.value = null
    }
}
