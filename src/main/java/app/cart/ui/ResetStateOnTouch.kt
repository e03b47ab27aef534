/*
 * On every tap, clears focus without forcing it, ignoring the tap's position.
 */
package app.cart.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class ResetStateOnTouch(val focusManager: FocusManager) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        focusManager.clearFocus(false)
    }
}
