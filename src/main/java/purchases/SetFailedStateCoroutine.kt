/*
 * Marks the download as failed, then notifies observers.
 */
package purchases

import app.download.DownloadStatus
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState

internal suspend fun PurchasesViewModel.setFailedStateCoroutine() {
    // The state is set to FAILED before DownloadFailed is sent, so observers that read uiState see
    // the new status.
    uiState.value =
        uiState.value.copy(isDownloading = false, downloadStatus = DownloadStatus.FAILED)
    eventChannel.send(PurchasesState.DownloadFailed)
}
