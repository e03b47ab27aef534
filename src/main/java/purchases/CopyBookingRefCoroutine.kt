/*
 * Copies a booking reference to the system clipboard as plain text, then sends a success toast
 * through the view model's event channel. A null reference skips both the copy and the toast.
 */
package purchases

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import app.core.ui.ToastData
import app.core.ui.ToastType

suspend fun PurchasesViewModel.copyBookingRefCoroutine(bookingRef: String?) {
    bookingRef?.let { ref ->
        val context = ClioMuseApplication.getInstance()
        val clipboard = context.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        // The label is a description of the clip; only ref is what gets pasted.
        val clip = ClipData.newPlainText(
            "Copied Text",
            ref
        )
        clipboard.setPrimaryClip(clip)
        // The toast is sent only after setPrimaryClip returns, so it follows the copy.
        eventChannel.send(
            PurchasesState.ShowToast(
                toastData = ToastData(
                    toastType = ToastType.SUCCESS,
                    title = "Success",
                    description = "Copied to clipboard"
                )
            )
        )
    }
}
