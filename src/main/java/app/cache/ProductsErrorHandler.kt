/*
 * Emits into the given collector the product-list Result that ApiErrorMapper builds from a
 * throwable, turning a failure into a value.
 */
package app.cache

import api.ApiErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class ProductsErrorHandler {
    suspend fun invoke(collector: FlowCollector<Result<List<com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse>>>, throwable: Throwable) {
        collector.emit(ApiErrorMapper<List<com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse>>().fromException(throwable))
    }
}
