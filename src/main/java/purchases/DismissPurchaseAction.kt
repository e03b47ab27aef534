/*
 * Dismisses the rating modal by calling onDismiss on the Rating state, then setting the modal
 * holder to null; any other state type throws ClassCastException.
 */
package purchases

import androidx.compose.runtime.MutableState
import app.core.ui.ModalData
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState

class DismissPurchaseAction(private val state: PurchasesState, private val dismissState: MutableState<ModalData?>) : () -> Unit {

    override fun invoke() {
        (state as PurchasesState.Rating).actions.onDismiss()
        dismissState.value = null
    }
}
