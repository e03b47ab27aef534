/*
 * Clears the timesLoading flag, then sends a toast event on eventChannel. A String argument
 * becomes an Error toast with that text. Any other value, including null, gets the fixed generic
 * message as an UnknownError.
 */
package productdetail.ui

import com.ralvaren.ralvaren.app.feature.product.detail.ui.ProductDetailViewModel
import app.state.ToastState
import app.core.ui.ToastData

suspend fun ProductAvailabilityErrorState(viewModel: ProductDetailViewModel, keywordOrError: Any?) {
    // The flag is reset before the send, so it is already false while the send suspends.
    viewModel._uiState.value = viewModel.uiState.copy(timesLoading = false)
    val toastData = when (keywordOrError) {
        is String -> ToastData(description = keywordOrError)
        else -> ToastData(description = "An unknown error occurred. Please try again.")
    }
    val resultState: ToastState = when (keywordOrError) {
        is String -> ToastState.Error(toast = toastData)
        else -> ToastState.UnknownError(toast = toastData)
    }
    viewModel.eventChannel.send(resultState)
}
