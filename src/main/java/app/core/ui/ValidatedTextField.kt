/*
 * A Compose text field that checks its input while the user types and again when focus changes,
 * marking failures with a red indicator and a message below the field. The caller owns the text:
 * each edit goes to onTextChange first. The field then checks the new text inline for password
 * length or email format, or through validate for plain text, and reports validity via
 * onValidationChange. On focus changes it calls validate with the current text, and onResult fires
 * once a touched field loses focus. Error state, touch state and password visibility are
 * remembered per call site, so they survive recomposition but not removal.
 */
package app.core.ui

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts

/**
 * Shows the error state through isError, the indicator colours and the message Text, all driven by
 * hasError and errorMessage.
 */
@Composable
fun ValidatedTextField(
    label: String? = null,
    text: String,
    onTextChange: (String) -> Unit,
    placeholder: String,
    isPassword: Boolean = false,
    isEmail: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValidationChange: (Boolean) -> Unit = { },
    onResult: (Boolean, String) -> Unit = { _, _ -> }
) {
    var passwordVisible by remember { mutableStateOf(false) }
    var hasError by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf("") }
    // Only ever set to true and never reset, so once the field has had focus, every later loss of
    // focus reports onResult.
    var isTouched by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        label?.let {
            Text(
                text = it,
                style = TextStyle(
                    color = Color(0xFF161616),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        TextField(
            value = text,
            onValueChange = { newText ->
                onTextChange(newText)
                if (hasError) {
                    // Clears a stale error before re-checking. The password and email branches set
                    // it again at once, but the plain-text branch does not, so for plain text any
                    // edit clears the error until the next focus change.
                    hasError = false
                    errorMessage = ""
                }
                if (isPassword) {
                    // Counts UTF-16 chars: "abc1234" (7) shows the error as soon as it is typed,
                    // and "abc12345" (8) clears it; nothing waits for the field to be touched.
                    val valid = newText.length >= 8
                    if (!valid) {
                        hasError = true
                        errorMessage = "Password must be at least 8 characters"
                    } else {
                        hasError = false
                        errorMessage = ""
                    }
                    onValidationChange(valid)
                } else if (isEmail) {
                    // matches() requires the whole string to fit the platform email pattern, not
                    // just a substring.
                    val valid = android.util.Patterns.EMAIL_ADDRESS.matcher(newText).matches()
                    if (!valid) {
                        hasError = true
                        errorMessage = "Invalid email format"
                    } else {
                        hasError = false
                        errorMessage = ""
                    }
                    onValidationChange(valid)
                } else {
                    // Passing false for both flags makes validate test only for non-empty text, so
                    // an empty plain field reports false.
                    validate(newText, false, false, onValidationChange)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        isTouched = true
                    }
                    // Reads the text parameter from the latest composition. This callback also
                    // runs on unfocused events before the field was ever focused, but isTouched is
                    // then false, so only onValidationChange fires.
                    validate(
                        text,
                        isEmail,
                        isPassword,
                        { isValid ->
                            // Report the result once the field was touched and has lost focus
                            if (isTouched && !focusState.isFocused) {
                                // Only sets the error and never clears it: a valid result keeps
                                // whatever state typing left. An empty plain-text field becomes
                                // hasError with an empty message, giving a red indicator and a
                                // blank message line.
                                if (!isValid) {
                                    hasError = true
                                    errorMessage = when {
                                        isPassword -> "Password must be at least 8 characters"
                                        isEmail -> "Invalid email format"
                                        else -> ""
                                    }
                                }
                                // Receives the just-written values, so an invalid blur reports
                                // (true, message). A valid blur reports the error state left by
                                // typing, which for valid input is normally (false, "").
                                onResult(hasError, errorMessage)
                            }
                            // Runs on every focus change, touched or not.
                            onValidationChange(isValid)
                        }
                    )
                },
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = AppFonts.fontFamily
            ),
            placeholder = {
                Text(
                    text = placeholder,
                    style = TextStyle(
                        color = Color(0xFF161616),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.fontFamily
                    )
                )
            },
            isError = hasError,
            visualTransformation = if (isPassword && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else keyboardType),
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.Gray,
                unfocusedTextColor = Color.Gray,
                disabledIndicatorColor = Color.Red,
                focusedIndicatorColor = if (hasError) Color.Red else Color.Gray,
                unfocusedIndicatorColor = if (hasError) Color.Red else Color.Gray,
                cursorColor = Color.Black
            ),
            trailingIcon = {
                if (isPassword) {
                    // The toggle exists only for password fields and flips between the masking
                    // transformation and plain display.
                    IconButton(
                        onClick = { passwordVisible = !passwordVisible }
                    ) {
                        Icon(
                            imageVector = if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                            contentDescription = if (passwordVisible) "Hide password" else "Show password",
                            tint = Color.Red
                        )
                    }
                }
            }
        )
        // The spacer and message are added only while hasError is true, so the layout grows by one
        // line on error.
        if (hasError) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = errorMessage,
                style = TextStyle(
                    color = Color.Red,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.fontFamily
                )
            )
        }
    }
}

// Password needs at least 8 characters, email must match the address pattern, anything else must be non-empty
fun validate(text: String, isEmail: Boolean, isPassword: Boolean, onValidationChange: (Boolean) -> Unit) {
    // Starts invalid, so any case not matched below stays false. The password check takes
    // precedence when both flags are true.
    var valid = false
    if (isPassword) {
        if (text.length >= 8) {
            valid = true
        }
    } else if (isEmail) {
        // Same whole-string match as the inline email check in the field's edit handler, so typing
        // and focus checks agree.
        valid = Patterns.EMAIL_ADDRESS.matcher(text).matches()
    } else if (text.isNotEmpty()) {
        valid = true
    }
    // Always reports exactly once per call, true or false, and never touches field state itself.
    onValidationChange(valid)
}
