package app.cache

import com.ralvaren.ralvaren.app.feature.explore.domain.model.search.SearchProductsResponseItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Searches products for the given query and page and emits the mapped result.
 */
class SearchProductsFlow(
    private val repository: ProductDataRepository,
    private val query: String?,
    private val perPage: String?,
    private val page: String?
) {
    /**
     * Query and paging may be null and are forwarded as they are; no trimming or empty-query check
     * happens here.
     */
    suspend fun invoke(collector: FlowCollector<Result<SearchProductsResponseItem>>) {
        // Exceptions from the token lookup or request escape this method uncaught.
        val securityToken = repository.sessionManager.getSecurityToken()
        
        val apiResponse = repository.apiService.searchProducts(
            securityToken,
            "Android",
            query,
            perPage,
            page
        )
        
    val handledResponse = app.session.ResponseMapper.transformResponse(apiResponse) { 
            response -> response 
        }
        
        collector.emit(handledResponse)
    }
}
