/*
 * Clears a text state when invoked, and writes the empty string only if some text is present, so
 * an already empty field gets no state write.
 */
package app.animation.content

import androidx.compose.runtime.MutableState

class ClearTextAction(
    private val textState: MutableState<String>
) : Function0<Unit> {

    @Override
    override fun invoke() {
        if (textState.value.length > 0) {
            textState.value = ""
        }
    }
}
