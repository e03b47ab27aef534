/*
 * Reads the selected range stored by the confirmation modal and launches the file deletion in the
 * view model scope only when both ends are non-null, passing first as fromIndex and second as
 * toIndex.
 */
package purchases

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.launch

fun deleteDownloadedProductCoroutine(
    viewModel: PurchasesViewModel,
    context: Context) {

    val uiState = viewModel.getUiState()
    val fromIndex = uiState.selectedRange?.first
    val toIndex = uiState.selectedRange?.second

    if (fromIndex != null && toIndex != null) {
        viewModel.viewModelScope.launch {
            deleteDownloadedProductDialogCoroutine(
                context, fromIndex, toIndex, viewModel
            )
        }
    }
}
