/*
 * Retries the download for the tour and language held in the UI state's selected range. It sets
 * the state to downloading at zero progress and deletes the tour's existing files. On success it
 * launches downloadProductCoroutine in the view model scope. On failure it sets the state to
 * failed and sends a notice toast with the error.
 */
package purchases

import androidx.lifecycle.viewModelScope
import app.core.ui.ToastData
import app.download.DownloadHelper
import app.download.DownloadStatus
import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.launch

internal fun PurchasesViewModel.retryDownloadProduct() {
    val selection = this.uiState.value.selectedRange
    val productId = selection?.first
    val languageId = selection?.second

    // Both ids must be present; a null selection or either null half returns early with the state
    // unchanged.
    if (productId == null || languageId == null) return

    val inProgressState = this.uiState.value.copy(
        isDownloading = true,
        downloadProgress = 0f,
        downloadStatus = DownloadStatus.IN_PROGRESS
    )
    // The state becomes in progress before deletion starts, so it already shows downloading while
    // files are removed.
    this.uiState.value = inProgressState

    DownloadHelper.deleteExistingTourFiles(
        false,
        context = ClioMuseApplication.getInstance(),
        tourId = productId,
        langId = languageId,
        repository = null,
        onSuccess = {
            this.viewModelScope.launch {
                this@retryDownloadProduct.downloadProductCoroutine(productId, languageId)
            }
        },
        onError = { error ->
            this.viewModelScope.launch {
                // Copies the state as it is when the error arrives, not inProgressState, so
                // changes made in between are kept.
                val failedState = this@retryDownloadProduct.uiState.value.copy(
                    isDownloading = false,
                    downloadProgress = 0f,
                    downloadStatus = DownloadStatus.FAILED
                )
                this@retryDownloadProduct.uiState.value = failedState

                this@retryDownloadProduct.eventChannel.send(
                    PurchasesState.Notice(
                        ToastData(
                            description = "Failed to delete existing files: $error"
                        )
                    )
                )
            }
        }
    )
}
