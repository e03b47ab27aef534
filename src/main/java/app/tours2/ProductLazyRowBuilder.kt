/*
 * Adds one lazy item per product to a LazyListScope, and each item is drawn by
 * ProductRowItemContent.
 */
package app.tours2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import explore.state.ExploreEffect
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse

class ProductLazyRowBuilder(
    val products: List<ProductResponse>,
    val context: Context,
    val onProductClick: (ExploreEffect) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val products = this@ProductLazyRowBuilder.products
        val size = products.size
        // No key is given, so items are keyed by position. The mapper passes every item through
        // NullItemKeyFunction, so all items share a null content type.
        scope.items(size, null, IndexedItemMapper(NullItemKeyFunction, products)) { index ->
            ProductRowItemContent(products, context, onProductClick).invoke(this, index)
        }
    }
}
