package app.cache

import api.ApiService
import app.session.UserSessionStore
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductAvailabilityResponseItem
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import explore.state.ProductRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Product details and availability over the backend client.
 */
class ProductDataRepository(
    val apiService: ApiService,
    val sessionManager: UserSessionStore
) : ProductRepository {
    override fun getProductDetails(sku: String, reload: Boolean?): Flow<Result<ProductDetailsResponseItem>> =
        flow { ProductDetailsFlow(this@ProductDataRepository, sku, reload).invoke(this) }
            .catch { ProductDetailsErrorHandler().invoke(this, it) }

    override fun getProductAvailability(sku: String, fromDate: String?, toDate: String?): Flow<Result<List<ProductAvailabilityResponseItem>>> =
        flow { ProductAvailabilityFlow(this@ProductDataRepository, sku, fromDate, toDate).invoke(this) }
            .catch { ProductAvailabilityErrorHandler().invoke(this, it) }
}
