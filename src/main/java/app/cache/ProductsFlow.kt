/*
 * Performs one product-list request per invoke, using the token and API client of the given
 * ProductDataRepository, and emits the ResponseMapper result; errors are not caught here.
 */
package app.cache

import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the product list for the given filters and emits the mapped result.
 */
class ProductsFlow(
    private val repository: ProductDataRepository,
    private val featured: Boolean?,
    private val userLon: Double?,
    private val userLat: Double?,
    private val destinations: String?,
    private val interests: String?,
    private val category: String?
) {
    suspend fun invoke(collector: FlowCollector<Result<List<ProductResponse>>>) {
        val securityToken = repository.sessionManager.getSecurityToken()
        // Only featured is turned to text: true gives "true", false gives "false", null stays
        // null.
        val featuredParam = featured?.toString()
        
        // Arguments are positional, with longitude before latitude; swapping them would send a
        // different position.
        val apiResponse = repository.apiService.getProducts(
            securityToken,
            "Android",
            featuredParam,
            userLon,
            userLat,
            destinations,
            interests,
            category
        )
        
        val handledResponse = app.session.ResponseMapper.transformResponse(apiResponse) { response ->
            response
        }
        
        collector.emit(handledResponse)
    }
}
