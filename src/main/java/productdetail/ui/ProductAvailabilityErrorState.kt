package productdetail.ui

import com.ralvaren.ralvaren.app.feature.product.detail.ui.ProductDetailViewModel
import app.state.ToastState
import app.core.ui.ToastData

/**
 * Clears timesLoading before the toast; a String gives an error toast, anything else, null
 * included, the generic one.
 */
suspend fun ProductAvailabilityErrorState(viewModel: ProductDetailViewModel, keywordOrError: Any?) {
    val productState = viewModel.currentState()
    viewModel.uiState.value = productState.copy(timesLoading = false)
    val toastData = when (keywordOrError) {
        is String -> ToastData(description = keywordOrError)
        else -> ToastData(description = "An unknown error occurred. Please try again.")
    }
    val resultState: ToastState = when (keywordOrError) {
        is String -> ToastState.ErrorState(toastData = toastData)
        else -> ToastState.UnknownErrorState(toastData = toastData)
    }
    viewModel.stateHolder.send(resultState)
}
