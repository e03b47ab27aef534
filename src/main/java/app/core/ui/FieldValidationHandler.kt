/*
 * Handles focus changes for a form field. An invalid field that has been touched loses its error
 * while focused and shows an error when it loses focus. On every call it then reports validity and
 * value, and passes the focus flag on.
 */
package app.core.ui

import androidx.compose.runtime.MutableState

class FieldValidationHandler(
    private val state: FieldState,
    private val isPasswordField: Boolean,
    private val value: String,
    private val emailValid: Boolean,
    private val onResult: (Boolean, String) -> Unit,
    private val onChanged: (Boolean) -> Unit,
    private val isTouched: MutableState<Boolean>,
    private val hasError: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {

        // Untouched or valid fields leave the error state as it is.
        if(!state.isValid() && isTouched.value){
            if (focused) {
                setBooleanState(false,hasError)
                errorMessage.value = ""
            }else{
                setBooleanState(true,hasError)
                // Checked in order: a short password wins over a bad email, and the generic
                // message is the fallback.
                errorMessage.value = if(isPasswordField && value.length < 8){
                    "Password must be at least 8 characters"
                }else if(!emailValid){
                    "Invalid email format"
                }else{
                    "This field is required"
                }
            }
        }

        onResult(state.isValid(),value)
        onChanged(focused)

    }
}
