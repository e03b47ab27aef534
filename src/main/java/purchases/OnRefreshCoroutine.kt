package purchases

import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object OnRefreshCoroutine {
    suspend operator fun invoke(viewModel: PurchasesViewModel) {
        viewModel.getPurchases()

        // Waits 3 s after getPurchases returns, then refreshes the downloaded list.
        delay(3000)
        viewModel.getDownloadedPurchases(true)
    }
}
