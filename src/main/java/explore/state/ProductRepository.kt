/*
 * Product queries as Flows of Result: listings filtered by location, destinations, interests and
 * category; text search with paging; and per-SKU details and availability.
 */
package explore.state

import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductAvailabilityResponseItem
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import com.ralvaren.ralvaren.app.feature.explore.domain.model.search.SearchProductsResponseItem
import kotlinx.coroutines.flow.Flow

interface ProductRepository {
    /**
     * Takes longitude before latitude. Both are Double?, so swapping the two arguments still
     * compiles.
     */
    fun getProducts(featured: Boolean?, userLon: Double?, userLat: Double?, destinations: String?, interests: String? = null, category: String? = null): Flow<Result<List<ProductResponse>>>
    /**
     * perPage and page are passed as strings and default to null.
     */
    fun search(text: String?, perPage: String? = null, page: String? = null): Flow<Result<SearchProductsResponseItem>>
    fun getProductDetails(sku: String, reload: Boolean?): Flow<Result<ProductDetailsResponseItem>>
    /**
     * The date bounds are nullable strings, so the caller chooses the date format the backend
     * expects.
     */
    fun getProductAvailability(sku: String, fromDate: String?, toDate: String?): Flow<Result<List<ProductAvailabilityResponseItem>>>
}
