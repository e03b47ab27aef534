/*
 * Marks the tour download finished in the UI state, with isDownloading false and status COMPLETED.
 * It then sends TourDownloaded and afterwards Dismissed on the view model's event channel.
 */
package purchases

import app.download.DownloadStatus
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel

object ProcessDownloadedTourCompleteCoroutine {
    suspend operator fun invoke(viewModel: PurchasesViewModel) {
        viewModel.uiState.value =
            viewModel.getUiState().copy(
                isDownloading = false,
                downloadStatus = DownloadStatus.COMPLETED,
            )
        viewModel.eventChannel.send(
            PurchasesState.TourDownloaded,
        )

        viewModel.eventChannel.send(
            PurchasesState.Dismissed,
        )
    }
}
