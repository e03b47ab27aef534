/*
 * Callable that writes null into the wrapped modal state when run.
 */
package forgot

import androidx.compose.runtime.MutableState
import app.core.ui.ModalData

class ClearSecondStateAction(private val state: MutableState<ModalData?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
