/*
 * Wraps a digit cell's bare text field in Material's decoration box with no label, icons,
 * indicator lines or padding. An empty cell shows MaskedDigitText as its placeholder. A disabled
 * cell hides its text entirely.
 */
package app.pin

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import nd.extendedColors

/**
 * The opt-in is needed because TextFieldDecorationBox is marked as experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PinTextFieldDecorator(
    innerTextField: @Composable () -> Unit,
    colors: PinColors,
    text: String,
    enabled: Boolean,
    selected: Boolean
) {
    // The box checks value to decide whether to show the placeholder, so it must match the field's
    // content.
    TextFieldDefaults.TextFieldDecorationBox(
        value = text,
        innerTextField = {
            Box(Modifier.alpha(if (enabled) 1f else 0f)) {
                // Alpha 0 on a disabled cell hides both the digit and the caret, on top of the
                // transparent disabled text colour.
                innerTextField()
            }
        },
        enabled = enabled,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = remember {
            // Remembered so the same interaction source is kept across recompositions.
            MutableInteractionSource()
        },
        isError = false,
        label = null,
        placeholder = {
            MaskedDigitText(selected)
        },
        leadingIcon = null,
        trailingIcon = null,
        colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.extendedColors.onSurface,
            disabledTextColor = Color.Transparent,
            backgroundColor = MaterialTheme.extendedColors.fieldBackground,
            cursorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            placeholderColor = colors.placeholder,
            disabledPlaceholderColor = colors.placeholder
        ),
        contentPadding = PaddingValues(
            horizontal = 0.dp,
            vertical = 0.dp
        )
    )

}
