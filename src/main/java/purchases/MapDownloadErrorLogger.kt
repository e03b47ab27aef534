/*
 * Reports a failed map download by sending MapDownloadFailed to the event channel, then logging
 * the error under the MapDownload tag once the send returns.
 */
package purchases

import android.util.Log
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel

internal suspend fun mapDownloadErrorLogger(viewModel: PurchasesViewModel, error: Throwable) {
    viewModel.eventChannel.send(PurchasesState.MapDownloadFailed)
    Log.e("MapDownload", "Error downloading map: $error")
}
