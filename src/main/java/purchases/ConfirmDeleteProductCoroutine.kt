/*
 * Builds a confirmation modal for removing a downloaded tour, sends it through the view model's
 * event channel, then stores the two indices as the selected range in the UI state. Tapping Remove
 * dismisses the modal and calls deleteDownloadedProductCoroutine, which reads that stored range
 * back and does nothing if it is null. Tapping Keep on device launches DismissDeleteProductEffect
 * and a dismissal event.
 */
package purchases

import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import app.core.ui.ModalData

suspend fun PurchasesViewModel.confirmDeleteProductCoroutine(fromIndex: Int, toIndex: Int) {
    val modal = ModalData(
        title = "Remove from device?",
        description = "Deleting  this tour will remove all associated data from your device, and you won't be able to access it offline. To view it again, you'll need an internet connection.",
        buttonText = "Remove",
        clickableText = "Keep on device",
        onButtonClick = {
            val context = ClioMuseApplication.getInstance()
            viewModelScope.launch {
                // The dismissal is sent before the delete starts, and both run in the same
                // coroutine, so the modal closes first.
                eventChannel.send(PurchasesState.Dismissed)
                deleteDownloadedProductCoroutine(this@confirmDeleteProductCoroutine, context)
            }
        },
        onClickableTextClick = {
            viewModelScope.launch(block = DismissDeleteProductEffect(this, null) as suspend CoroutineScope.() -> Unit)
            viewModelScope.launch { eventChannel.send(PurchasesState.Dismissed) }
        }
    )
    eventChannel.send(PurchasesState.ShowModal(modal))
    // The copy changes only the range, e.g. (12, 3) is stored as 12 to 3 and later read as first
    // 12, second 3.
    uiState.value = getUiState().copy(selectedRange = fromIndex to toIndex)
}
