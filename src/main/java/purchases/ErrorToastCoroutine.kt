/*
 * Sends an error toast about a failed remove action through the view model's event channel.
 */
package purchases

import app.core.ui.ToastData
import app.core.ui.ToastType
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.delay

internal suspend fun showErrorToastMessage(viewModel: PurchasesViewModel) {
    // Suspends for 2000 ms first, so the calling coroutine is held that long before the toast goes
    // out.
    delay(2000L)

    val toast = ToastData(
        toastType = ToastType.ERROR,
        title = "Sorry !!",
        description = "Your remove action is failed"
    )
    viewModel.eventChannel.send(PurchasesState.ShowToast(toast))
}
