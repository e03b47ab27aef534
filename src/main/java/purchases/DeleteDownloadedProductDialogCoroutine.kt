/*
 * Deletes a downloaded tour's files through DownloadHelper, passing fromIndex as tourId and
 * toIndex as langId, with a delete notification and no repository. On success it launches
 * DismissDeleteProductEffect and a success toast, and calls updateLanguageSelection with false for
 * the same pair. On error it only launches an error toast.
 */
package purchases

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.download.DownloadHelper

fun deleteDownloadedProductDialogCoroutine(
    context: Context,
    fromIndex: Int,
    toIndex: Int,
    viewModel: PurchasesViewModel
) {
    DownloadHelper.deleteExistingTourFiles(
        showDeleteNotif = true,
        context = context,
        tourId = fromIndex,
        langId = toIndex,
        repository = null,
        onSuccess = {
            viewModel.viewModelScope.launch(block = DismissDeleteProductEffect(viewModel, null) as suspend CoroutineScope.() -> Unit)
            viewModel.viewModelScope.launch { showSuccessToastMessage(viewModel) }
            viewModel.updateLanguageSelection(fromIndex, toIndex, false)
        },
        onError = {
            viewModel.viewModelScope.launch { showErrorToastMessage(viewModel) }
        }
    )
}
