/*
 * Turns a card click into a product-detail navigation effect carrying that product's sku, and
 * passes it to onClick.
 */
package app.tours2

import explore.state.ExploreEffect
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse

class ProductClickAction(
    val onClick: (ExploreEffect) -> Unit,
    val product: ProductResponse,
) : () -> Unit {
    override fun invoke() {
        onClick(ExploreEffect.NavigateToProductDetail(product.sku))
    }
}
