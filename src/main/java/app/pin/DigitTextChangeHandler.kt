package app.pin

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue

class DigitTextChangeHandler(
    private val text: String,
    private val element: DestinationList,
    private val index: Int,
    private val focusManager: FocusManager
) : (TextFieldValue) -> Unit {

    /**
     * A filled cell that gets a new key, e.g. "4" then 7, arrives as "47" and becomes "7". A
     * cleared cell passes "" through.
     */
    override fun invoke(value: TextFieldValue) {
        // a tap or cursor move carries the same text; there is no new input to enter
        if (value.text == text) return
        // typing into a filled cell appends after the old digit; keep only the new input
        val input = if (!text.isBlank() && !value.text.isBlank()) {
            value.text.substring(1)
        } else {
            value.text
        }
        (0 until element.pin.enterText(index, input)).forEach {
            // Moves once per count returned by enterText. A count of zero or less leaves focus
            // here.
            focusManager.moveFocus(FocusDirection.Next)
        }
    }

}
