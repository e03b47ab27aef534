package app.cache

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the product list for the given filters and emits the mapped result.
 */
class ProductsFlow(
    private val repository: ProductDataRepository,
    private val featured: Boolean?,
    private val minPrice: Double?,
    private val maxPrice: Double?,
    private val destinationId: String?,
    private val startDate: String?,
    private val endDate: String?
) {
    /**
     * Every filter is optional and forwarded unchanged, except featured, which is sent as text.
     */
    suspend fun invoke(collector: FlowCollector<Result<List<Any>>>) {
        val securityToken = repository.sessionManager.getSecurityToken()
        // A null flag stays null rather than becoming the string "null"; true becomes "true",
        // false becomes "false".
        val featuredParam = featured?.toString()
        
        val apiResponse = repository.apiService.getProducts(
            securityToken = securityToken,
            platform = "Android",
            featured = featuredParam,
            minPrice = minPrice,
            maxPrice = maxPrice,
            destinationId = destinationId,
            startDate = startDate,
            endDate = endDate
        )
        
        val handledResponse = app.session.ResponseMapper.transformResponse(apiResponse) { response ->
            response
        }
        
        collector.emit(handledResponse)
    }
}
