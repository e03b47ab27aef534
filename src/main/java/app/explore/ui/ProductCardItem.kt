/*
 * Draws one full-width product card for a lazy list slot from products[index], showing its image,
 * title, first category and sales price. Taps go through ProductClickAction with that product.
 */
package app.explore.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.explore.composables.ProductCard
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse

class ProductCardItem(
    private val products: List<ProductResponse>,
    private val onProductClick: (ProductResponse) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val product = products[index]
        // category is null when categories is null or empty, only the first category is shown, and
        // toursCount is left null.
        ProductCard(
            modifier = Modifier.fillMaxWidth(1f),
            imageUrl = product.productImage,
            title = product.title,
            category = product.categories?.getOrNull(0) as ProductCategory?,
            priceFrom = product.salesPrice,
            toursCount = null,
            onClick = ProductClickAction(onProductClick, product)
        )
    }
}
