/*
 * Turns a flow of availability results into view model updates. Calling the collector collects the
 * flow with the nested emitter and suspends until the flow ends. A success applies the first
 * bookable item, and a failure shows an error state. Both handlers are launched in the view
 * model's scope, so emit returns before they finish.
 */
package productdetail.ui

import analytics.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import api.DataError
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductAvailabilityResponseItem
import com.ralvaren.ralvaren.app.feature.product.detail.ui.ProductDetailViewModel
import com.ralvaren.ralvaren.app.feature.product.detail.ui.applyAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProductAvailabilityCollector(
    private val availabilityFlow: Flow<Result<List<ProductAvailabilityResponseItem>>>,
    private val viewModel: ProductDetailViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        availabilityFlow.collect(ProductAvailabilityEmitter(viewModel))
    }

    class ProductAvailabilityEmitter(
        private val viewModel: ProductDetailViewModel,
    ) : FlowCollector<Result<List<ProductAvailabilityResponseItem>>> {
        override suspend fun emit(result: Result<List<ProductAvailabilityResponseItem>>) {
            result.onSuccess { items ->
                // Only the first bookable entry is applied
                val firstBookable = items.firstOrNull { it.bookable == true }
                // If no item has bookable equal to true, including when it is null,
                // applyAvailability receives null.
                viewModel.viewModelScope.launch { applyAvailability(viewModel, firstBookable) }
            }.onFailure { error ->
                val keywordOrError = if (error is DataError) AnalyticsLogger.getErrorMessage(error) else error
                viewModel.viewModelScope.launch { ProductAvailabilityErrorState(viewModel, keywordOrError) }
            }
        }
    }
}
