/*
 * Holds one immutable snapshot of a product detail screen: loading flags, the fetched product and
 * its availability, and connectivity.
 */
package app.state

import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductAvailabilityResponseItem
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem

/**
 * Defaults mean nothing loaded and online; both responses stay null until set.
 */
data class ProductDetailState(
    val loading: Boolean = false,
    val timesLoading: Boolean = false,
    val product: ProductDetailsResponseItem? = null,
    val productAvailability: ProductAvailabilityResponseItem? = null,
    val withConnection: Boolean = true
)
