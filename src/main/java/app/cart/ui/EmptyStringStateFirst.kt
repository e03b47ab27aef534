/*
 * Supplies a new MutableState holding an empty string, used as a rememberSaveable initializer.
 */
package app.cart.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object  EmptyStringStateFirst : ()-> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
