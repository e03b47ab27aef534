/*
 * Shows the product title as a section heading in a lazy list, with newlines flattened.
 */
package productdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ticket.ui.SectionTitle
import app.tours2.flattenNewlines
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem

// ─── ProductTitleSection ────────────────────────────────────────
class ProductTitleSection(private val product: ProductDetailsResponseItem?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // With a null product or title, the early return emits no heading at all, unlike sections
        // that fall back to empty text.
        val title = product?.title ?: return
        SectionTitle(title.flattenNewlines())
    }
}
