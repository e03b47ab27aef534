/*
 * Loads data for the selected purchases sub-tab, but only when the view model's state holds
 * nothing for that tab yet. Switching back to a tab that already has data does not fetch it again.
 */
package purchases

import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.launch

class PurchasesLoadHandler(
    private val viewModel: PurchasesViewModel,
) : (Int) -> Unit {
    override fun invoke(subTabIndex: Int) {
        when (subTabIndex) {
            // Index 0 also skips loading while a load is already in progress.
            0 -> {
                if (!viewModel.uiState.value.isLoading && viewModel.uiState.value.purchases.isNullOrEmpty()) {
                    viewModel.getPurchases()
                }
            }

            1 -> {
                if (viewModel.uiState.value.downloadedPurchases.isNullOrEmpty()) {
                    viewModel.getDownloadedPurchases(false)
                }
            }

            // Index 2 launches the ticket fetch as a coroutine and requests upcoming purchases
            // alongside it. Any index other than 0, 1 or 2 does nothing.
            2 -> {
                if (viewModel.uiState.value.tickets.isNullOrEmpty()) {
                    viewModel.viewModelScope.launch {
                        viewModel.getTicketPurchasesCoroutine()
                    }
                    viewModel.getUpcomingPurchases()
                }
            }
        }
    }

}
