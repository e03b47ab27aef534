package purchases

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel

/** After the map of a downloaded tour is stored, the downloads tab is reloaded to show the tour. */
object ShowDownloadedTourCoroutine {
    operator fun invoke(viewModel: PurchasesViewModel) {
        viewModel.getDownloadedPurchases(true)
    }
}
