package explore.state

import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductAvailabilityResponseItem
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import kotlinx.coroutines.flow.Flow

/**
 * Products from the backend; failures arrive as failed results.
 */
interface ProductRepository {
    fun getProductDetails(sku: String, reload: Boolean?): Flow<Result<ProductDetailsResponseItem>>

    fun getProductAvailability(sku: String, fromDate: String?, toDate: String?): Flow<Result<List<ProductAvailabilityResponseItem>>>
}
