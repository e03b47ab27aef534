package productdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ticket.ui.RatingRow
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem

// ─── ProductCategorySection ─────────────────────────────────────
class ProductCategorySection(
    private val rating: String,
    private val count: Int,
    private val product: ProductDetailsResponseItem
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Shows only the first category. A null or empty categories list, or a null name,
        // falls back to an empty string.
        val categoryName = product.categories?.firstOrNull()?.name ?: ""
        RatingRow(rating, count, categoryName)
    }
}
