/*
 * Collects a flow of product detail results and forwards each one to the view model. A success
 * hands the response to the view model. A failure clears the loading flag and sends an error toast
 * through the view model's event channel. Both outcomes are handled in coroutines launched in
 * viewModelScope, so that work is cancelled with the view model. load suspends until the flow
 * completes.
 */
package productdetail.ui

import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import com.ralvaren.ralvaren.app.feature.product.detail.ui.ProductDetailViewModel
import api.DataError
import app.core.ui.ToastData
import analytics.AnalyticsLogger
import app.state.ToastState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class ProductDetailLoader(
    private val flow: Flow<Result<ProductDetailsResponseItem>>,
    private val viewModel: ProductDetailViewModel
) {
    suspend fun load() {
        // Every emitted result is handled, not just the first.
        flow.collect { result ->
            result.fold(
                onSuccess = { response ->
                    viewModel.viewModelScope.launch {
                        viewModel.loadProductDetailSuccess(response)
                    }
                },
                onFailure = { error ->
                    val errorMessage = when (error) {
                        is DataError -> AnalyticsLogger.getErrorMessage(error)
                        else -> error
                    }
                    viewModel.viewModelScope.launch {
                        // Loading is turned off before any toast is sent, whichever message is
                        // chosen.
                        viewModel._uiState.value = viewModel.uiState.copy(loading = false)
                        // Only a resolved text message is shown as is; anything else gets the generic text
                        if (errorMessage is String) {
                            viewModel.eventChannel.send(
                                ToastState.Error(ToastData(description = errorMessage))
                            )
                        } else {
                            viewModel.eventChannel.send(
                                ToastState.UnknownError(
                                    ToastData(description = "An unknown error occurred. Please try again.")
                                )
                            )
                        }
                    }
                }
            )
        }
    }
}
