/*
 * Callable that empties the shared modal state holder by assigning null.
 */
package forgot

import androidx.compose.runtime.MutableState
import app.core.ui.ModalData

class ClearStateAction(private val state: MutableState<ModalData?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
