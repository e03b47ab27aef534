/*
 * Sends a success toast saying the product was deleted through the view model's event channel, at
 * once and with no delay, unlike the error toast.
 */
package purchases

import app.core.ui.ToastData
import app.core.ui.ToastType
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel

internal suspend fun showSuccessToastMessage(viewModel: PurchasesViewModel) {
    val toast = ToastData(
        toastType = ToastType.SUCCESS,
        title = "Complete !!",
        description = "Your Product is deleted"
    )
    viewModel.eventChannel.send(PurchasesState.ShowToast(toast))
}
