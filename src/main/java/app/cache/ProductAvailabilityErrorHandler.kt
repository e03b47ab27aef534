/*
 * Emits into the given collector the availability-list Result that ApiErrorMapper builds from a
 * throwable, so a failure reaches collectors as a value.
 */
package app.cache

import api.ApiErrorMapper
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductAvailabilityResponseItem
import kotlinx.coroutines.flow.FlowCollector

class ProductAvailabilityErrorHandler {
    suspend fun invoke(collector: FlowCollector<Result<List<ProductAvailabilityResponseItem>>>, throwable: Throwable) {
        collector.emit(ApiErrorMapper<List<ProductAvailabilityResponseItem>>().fromException(throwable))
    }
}
