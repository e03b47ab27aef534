/*
 * Confirms the rating prompt by resetting the stored negative_rate_count preference to 0, calling
 * onConfirm on the Rating state, then clearing the modal; a non-Rating state throws
 * ClassCastException after the counter is already reset.
 */
package purchases

import androidx.compose.runtime.MutableState
import app.core.ui.ModalData
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel

class ResetRateCounterAction(private val model: PurchasesViewModel, private val state: PurchasesState, private val dismissState: MutableState<ModalData?>) : () -> Unit {

    override fun invoke() {
        val editor = model.sessionManager.preferences.editor
        editor.putInt("negative_rate_count", 0)
        editor.apply()
        (state as PurchasesState.Rating).actions.onConfirm()
        dismissState.value = null
    }
}
