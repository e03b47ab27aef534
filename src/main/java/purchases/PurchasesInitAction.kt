/*
 * Packages two independent launches as a no-argument callable. The first runs
 * deleteDownloadedProductCoroutine on the view model's stored range, and the second runs
 * DismissDownloadModalEffect. Neither launch waits for the other.
 */
package purchases

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PurchasesInitAction(
    private val viewModel: PurchasesViewModel,
    private val context: Context
) : () -> Unit {
    override operator fun invoke() {
        viewModel.viewModelScope.launch { deleteDownloadedProductCoroutine(viewModel, context) }
        viewModel.viewModelScope.launch(block = DismissDownloadModalEffect(viewModel, null) as suspend CoroutineScope.() -> Unit)
    }
}
