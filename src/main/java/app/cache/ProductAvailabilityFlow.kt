package app.cache

import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductAvailabilityResponseItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the availability of a product for the given dates and emits the mapped result.
 */
class ProductAvailabilityFlow(
    private val repository: ProductDataRepository,
    private val productId: String,
    private val dateFrom: String?,
    private val dateTo: String?
) {
    /**
     * Exceptions from the token lookup or request propagate to the caller; nothing here turns them
     * into a failed result.
     */
    suspend fun invoke(collector: FlowCollector<Result<List<ProductAvailabilityResponseItem>>>) {
        val securityToken = repository.sessionManager.getSecurityToken()
        
        val apiResponse = repository.apiService.getProductAvailability(
            productId,
            securityToken,
            "Android",
            dateFrom,
            dateTo
        )
        
        // The identity lambda passes the body through unmapped.
        val handledResponse = app.session.ResponseMapper.transformResponse(apiResponse) { response ->
            response
        }
        
        collector.emit(handledResponse)
    }
}
