package app.core.ui

import androidx.compose.runtime.MutableState

/** A text field's current text under its rule (see validate), as FieldValidationHandler reads it. */
class FieldState(val text: String, val isEmail: Boolean = false, val isPassword: Boolean = false) {
    fun isValid(): Boolean {
        var valid = false
        validate(text, isEmail, isPassword) { valid = it }
        return valid
    }
}

fun setBooleanState(value: Boolean, state: MutableState<Boolean>) {
    state.value = value
}
