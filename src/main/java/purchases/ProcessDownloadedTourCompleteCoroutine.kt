package purchases

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel

object ProcessDownloadedTourCompleteCoroutine {
    suspend operator fun invoke(viewModel: PurchasesViewModel) {
        viewModel.uiState.value =
            viewModel.getUiState().copy(
                downloadStatus = DownloadStatus.COMPLETE,
            )
        // Both events are sent from this coroutine, so TourDownloaded always comes before
        // Dismissed.
        viewModel.events.send(
            PurchasesState.TourDownloaded,
        )

        viewModel.events.send(
            PurchasesState.Dismissed,
        )
    }
}
