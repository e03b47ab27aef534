package purchases

import androidx.compose.runtime.MutableState
import app.core.ui.ModalData
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel

class ResetRateCounterAction(private val model: PurchasesViewModel, private val state: PurchasesState, private val dismissState: MutableState<ModalData?>) : () -> Unit {

    override fun invoke() {
        // The counter the splash counts is reset before onConfirm runs, and the modal is cleared last.
        model.sessionManager.setNegativeRateCount(0)
        (state as PurchasesState.Rating).actions.onConfirm()
        dismissState.value = null
    }
}
