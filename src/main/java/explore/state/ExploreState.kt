/*
 * Immutable snapshot of what the explore screen shows: loading flags, destination and interest
 * lists, products and categories, search results split by kind, product details and availability,
 * connectivity and the last error. As a data class, a new snapshot can be made with copy, changing
 * only some fields.
 */
package explore.state

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductAvailabilityResponseItem
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import com.ralvaren.ralvaren.app.feature.explore.domain.model.search.SearchProductsResponseItem

/**
 * Every list defaults to null rather than empty, so code can tell a list never set apart from one
 * set to an empty result. isConnected starts true and both loading flags start false.
 * searchLoading is kept apart from loading, so a search can show progress on its own.
 */
data class ExploreState(
    val loading: Boolean = false,
    val searchLoading: Boolean = false,
    val showListViewAll : Boolean = false,
    val listViewAll : List<Destinations>? = null,
    val countries: List<Destinations>? = null,
    val selectedDestination: Destinations? = null,
    val topInterests: List<Destinations>? = null,
    val topDestinations: List<Destinations>? = null,
    val destinations: List<Destinations>? = null,
    val interests: List<Destinations>? = null,
    val allProducts: List<ProductResponse>? = null,
    val searchResultAttractions: List<Destinations>? = null,
    val searchResultCities: List<Destinations>? = null,
    val searchResultCountries: List<Destinations>? = null,
    val searchResultProducts: List<ProductResponse>? = null,
    val searchString: String? = null,
    val productDetailsResponseItem: List<ProductDetailsResponseItem>? = null,
    val productAvailabilityResponseItem: List<ProductAvailabilityResponseItem>? = null,
    val searchResponse: SearchProductsResponseItem? = null,
    val allCategories: List<ProductCategory>? = null,
    val isConnected: Boolean = true,
    val showRefreshedLayout: Boolean = false,
    val error: Throwable? = null
)
