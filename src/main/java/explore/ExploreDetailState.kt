/*
 * Immutable state of the explore detail screen. Every field has a default, so ExploreDetailState()
 * is the empty, not-loading state, and copy() changes single fields.
 */
package explore

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse

/**
 * The lists are nullable, so readers must handle null apart from an empty list.
 */
data class ExploreDetailState(
    val loading: Boolean = false,
    val country: Destinations? = null,
    val filteredProducts: List<ProductResponse>? = null,
    val categoriesList: List<ProductCategory>? = null,
    val destinationsList: List<Destinations>? = null,
    val destination: Destinations? = null,
    val detailType: String? = null,
    val hideWelcome: Boolean = false
)
