/*
 * Lays out a row of PIN digit cells, one per position of element.pin, and connects each cell's
 * text field to the pin's state. Each cell reads its digit from element.pin.passes[index] and
 * sends edits back through DigitTextChangeHandler, which enters the text and moves focus forward.
 * A remembered focusedIndex, set by the cells' focus callbacks, is the one piece of shared state.
 * It picks each cell's border and sets the selected flag, which places the caret and hides the
 * placeholder dot. Backspace on an empty cell and the keyboard's Next action move focus within the
 * row, and Done clears it.
 */
package app.pin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nd.borderWidth
import nd.extendedColors

/**
 * The default focusRequester is remembered here and attached only to the first cell. A caller that
 * passes its own can use it to move focus to the start of the row.
 */
@Composable
fun PinRow(
    enabled: Boolean,
    element: DestinationList,
    modifier: Modifier = Modifier,
    colors: PinColors = PinColors(MaterialTheme.colors.primary, MaterialTheme.extendedColors.accent),
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    // Read once here and shared by the backspace handler and by every cell's change and keyboard
    // handlers.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // index of the digit cell that holds focus, -1 if none
        val focusedIndex = remember { mutableStateOf(-1) }
        // Sets the number of cells, and passes is indexed over the same range, so it needs at
        // least this many flows.
        val length = element.pin.length
        (0 until length).map { index ->
            val isFocused = focusedIndex.value == index
            // gap in the middle of the row
            if (index == length / 2) {
                // With length 6 this spacer comes before cell 3, giving three cells a side. With
                // length 5, integer division puts it before cell 2, so the right side gets three
                // cells and the left two.
                Spacer(Modifier.size(12.dp))
            }
            // Weight 1 on every cell makes them share equally the width left after the spacer and
            // padding.
            DigitCard(
                modifier = Modifier.weight(1f, fill = true).padding(
                    horizontal = 4.dp),
                color = if (enabled) {
                    MaterialTheme.extendedColors.surface
                } else {
                    // A disabled cell gets a faint accent tint instead of the surface colour.
                    MaterialTheme.extendedColors.accent.copy(alpha = 0.1f)
                },
                border = BorderStroke(
                    MaterialTheme.borderWidth(isFocused),
                    when {
                        // Only the focused cell takes the caller's focus colour; every other cell
                        // keeps the theme border colour.
                        isFocused -> colors.focused
                        else -> MaterialTheme.extendedColors.border
                    }
                )
            ) {
                // The initial empty string shows an empty cell until this cell's flow first emits.
                val text by element.pin.passes[index].collectAsState(initial = "")
                val fieldModifier = Modifier
                    .height(56.dp)
                    .onFocusChanged { state ->
                        if (state.isFocused) {
                            focusedIndex.value = index
                        } else if (isFocused) {
                            // isFocused holds the value from the last composition, so only the
                            // cell that was focused resets the index. An unfocused cell that
                            // reports its state therefore can't wipe another cell's focus.
                            focusedIndex.value = -1
                        }
                    }
                    .onKeyEvent { event ->
                        // backspace on an empty cell goes back to the previous one
                        if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace && text.isEmpty() && index > 0) {
                            focusManager.moveFocus(FocusDirection.Previous)
                            // Returning true consumes the key so the field does not also handle
                            // it, and the previous cell keeps its digit. Index 0 is excluded, so
                            // backspace never moves focus out of the row backwards.
                            true
                        } else {
                            // Any other key, including backspace on a filled cell, goes on to the
                            // text field as usual.
                            false
                        }
                    }
                    .semantics(mergeDescendants = false) {
                        // Tags run from pin_digit_0 to pin_digit_{length-1}, so tests can find
                        // each cell by its position.
                        testTag = "pin_digit_$index"
                    }
                PinDigitField(
                    text = text,
                    selected = isFocused,
                    element = element,
                    index = index,
                    focusManager = focusManager,
                    modifier = if (index == 0) fieldModifier.focusRequester(focusRequester) else fieldModifier,
                    enabled = enabled,
                    colors = colors
                )
            }
        }
    }

}

/**
 * The field is controlled: its value is rebuilt from text on every composition, so it only shows
 * what the pin's flow holds. An edit becomes visible only after it reaches that flow.
 */
@Composable
fun PinDigitField(
    text: String,
    selected: Boolean,
    element: DestinationList,
    index: Int,
    focusManager: FocusManager,
    modifier: Modifier,
    enabled: Boolean,
    colors: PinColors
) {
    // The caret sits after the old digit, so typing 7 into a cell holding "3" delivers "37". The
    // handler is rebuilt with the current text each composition, strips the first character and
    // enters "7".
    BasicTextField(
        value = TextFieldValue(
            text = text,
            // keep the caret after the digit of the focused cell
            selection = if (selected) TextRange(text.length) else TextRange.Zero
        ),
        onValueChange = DigitTextChangeHandler(text, element, index, focusManager),
        modifier = modifier,
        enabled = enabled,
        textStyle = TextStyle(
            color = MaterialTheme.extendedColors.onSurface,
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            textAlign = TextAlign.Center
        ),
        keyboardOptions = KeyboardOptions(keyboardType = element.pin.keyboardType),
        keyboardActions = KeyboardActions(
            onDone = ClearFocusOnDone(focusManager),
            onNext = MoveFocusToNextDigit(focusManager)
        ),
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.extendedColors.fieldBackground),
        decorationBox = { innerTextField ->
            PinTextFieldDecorator(
                innerTextField,
                colors,
                text,
                enabled,
                selected
            )
        }
    )

}
