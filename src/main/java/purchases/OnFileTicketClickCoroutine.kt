/*
 * Sends a ShowToast event that reports an invalid ticket reference through eventChannel.
 */
package purchases

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState

internal suspend fun PurchasesViewModel.onFileTicketClickCoroutine() {
    // send can suspend until the channel accepts the event.
    eventChannel.send(
        PurchasesState.ShowToast(app.core.ui.ToastData(description = "Invalid ticket reference."))
    )
}
