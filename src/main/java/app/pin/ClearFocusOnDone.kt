/*
 * Keyboard Done handler for a digit cell that clears focus with force, so even captured focus is
 * released.
 */
package app.pin

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearFocusOnDone(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus(force = true)
    }

}
