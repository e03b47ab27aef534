package app.cache

import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the details of a product and emits the mapped result.
 */
class ProductDetailsFlow(
    private val repository: ProductDataRepository,
    private val productId: String,
    private val includeDetails: Boolean?
) {
    suspend fun invoke(collector: FlowCollector<Result<ProductDetailsResponseItem>>) {
        // The token is read on each invocation, so a refreshed session applies to the next call.
        val securityToken = repository.sessionManager.getSecurityToken()
        
        // includeDetails may be null and is forwarded unchanged.
        val apiResponse = repository.apiService.getProductDetails(
            productId,
            securityToken,
            "Android",
            includeDetails
        )
        
    // The identity lambda emits the response item unmapped.
    val handledResponse = app.session.ResponseMapper.transformResponse(apiResponse) { 
            response -> response 
        }
        
        collector.emit(handledResponse)
    }
}
