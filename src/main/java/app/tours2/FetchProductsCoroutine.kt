/*
 * Turns a stream of product results into detail-screen state. collectProducts hands each emission
 * to a private collector. On success it stores the products and their distinct categories. On
 * failure it clears loading and sends an error toast effect. Each state write and each effect runs
 * in a coroutine launched in viewModelScope, so emit returns before they happen.
 */
package app.tours2

import androidx.lifecycle.viewModelScope
import app.core.ui.ToastData
import explore.state.ExploreEffect
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import com.ralvaren.ralvaren.app.feature.explore.ui.detail.ui.ExploreDetailViewModel
import api.DataError
import analytics.AnalyticsLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FetchProductsCoroutine(
    val productsFlow: Flow<Result<List<ProductResponse>>>,
    val viewModel: ExploreDetailViewModel,
) {
    /**
     * Returns only when the flow completes or fails, and cancelling the caller's coroutine stops
     * collection.
     */
    suspend fun collectProducts() {
        productsFlow.collect(ProductsCollector(viewModel))
    }
    private class ProductsCollector(
        val viewModel: ExploreDetailViewModel,
    ) : FlowCollector<Result<List<ProductResponse>>> {
        override suspend fun emit(value: Result<List<ProductResponse>>) {
            val exception = value.exceptionOrNull()
            if (exception == null) {
                val list = value.getOrNull()
                // A linked set keeps first-seen order and drops repeats by equality, so products
                // with [X, Y] and [Y, Z] give [X, Y, Z]. A null list or null categories add
                // nothing.
                val categorySet = linkedSetOf<ProductCategory>()
                if (list != null) {
                    for (response in list) {
                        val categories = response.categories
                        if (categories != null) {
                            for (category in categories) {
                                categorySet.add(category)
                            }
                        }
                    }
                }
                val list1 = categorySet.toList()
                // filteredProducts gets the raw list, which is null when the result holds no
                // value.
                viewModel.viewModelScope.launch {
                    viewModel.detailState.value = viewModel.getDetailState().copy(loading = false, filteredProducts = list, categoriesList = list1)
                }
            } else if (exception is DataError) {
                val message = AnalyticsLogger.getErrorMessage(exception)
                viewModel.viewModelScope.launch {
                    viewModel.detailState.value = viewModel.getDetailState().copy(loading = false)
                    // A String message becomes an Error toast, and any other result falls back to
                    // the generic UnknownError text.
                    if (message is String) {
                        viewModel.stateHolder.send(ExploreEffect.Error(ToastData(description = message)))
                    } else {
                        viewModel.stateHolder.send(ExploreEffect.UnknownError(
                            ToastData(description = "An unknown error occurred. Please try again.")
                        ))
                    }
                }
            } else {
                viewModel.viewModelScope.launch {
                    // The exception is widened to Any so it goes through the same String check as
                    // the DataError branch.
                    val error: Any = exception
                    viewModel.detailState.value = viewModel.getDetailState().copy(loading = false)
                    if (error is String) {
                        viewModel.stateHolder.send(ExploreEffect.Error(ToastData(description = error)))
                    } else {
                        viewModel.stateHolder.send(ExploreEffect.UnknownError(
                            ToastData(description = "An unknown error occurred. Please try again.")
                        ))
                    }
                }
            }
        }
    }
}
