/*
 * Wraps retryDownloadProduct as a no-argument callable, so callers can start it in viewModelScope
 * without their own coroutine.
 */
package purchases

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PurchasesRefreshAction(private val viewModel: PurchasesViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.viewModelScope.launch { viewModel.retryDownloadProduct() }
    }
}
