package purchases

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.launch
import app.download.DownloadHelper

fun deleteDownloadedProductDialogCoroutine(
    context: Context,
    fromIndex: Int,
    toIndex: Int,
    viewModel: PurchasesViewModel
) {
    // Progress is not reported. On success the modal closes, a toast shows and the range's
    // selection is updated with isPrimarySelected = false. On failure only an error toast shows.
    DownloadHelper.deleteExistingTourFiles(
        isDownloadedPurchase = true,
        context = context,
        fromIndex = fromIndex,
        toIndex = toIndex,
        onDownloadProgress = null,
        onDownloadSuccess = {
            viewModel.viewModelScope.launch { dismissDeleteProductEffect(viewModel) }
            viewModel.viewModelScope.launch { successToastCoroutine(viewModel) }
            viewModel.updateLanguageSelection(
                fromIndex = fromIndex,
                toIndex = toIndex,
                isPrimarySelected = false
            )
        },
        onDownloadFailed = {
            viewModel.viewModelScope.launch { errorToastCoroutine(viewModel) }
        }
    )
}
