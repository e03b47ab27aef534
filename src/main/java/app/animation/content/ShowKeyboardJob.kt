/*
 * Moves focus to the field and then shows the software keyboard, skipping the keyboard call when
 * no controller exists.
 */
package app.animation.content

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

public class ShowKeyboardJob(
  private val focusManager: FocusRequester,
  private val keyboardController: SoftwareKeyboardController?,
) {
  public suspend fun see() {
    // Cancelling the job during this 100 ms wait skips both the focus request and the keyboard.
    delay(100L)
    focusManager.requestFocus()
    keyboardController?.show()
  }
}
