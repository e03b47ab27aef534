/*
 * Emits into the given collector the product-details Result that ApiErrorMapper builds from a
 * throwable, turning a failure into a value.
 */
package app.cache

import api.ApiErrorMapper
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailsErrorHandler {
    suspend fun invoke(collector: FlowCollector<Result<ProductDetailsResponseItem>>, throwable: Throwable) {
        collector.emit(ApiErrorMapper<ProductDetailsResponseItem>().fromException(throwable))
    }
}
