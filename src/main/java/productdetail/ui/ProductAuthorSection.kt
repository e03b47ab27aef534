/*
 * Draws the author block of a product page as a lazy-list item, passing the author's image, name
 * and newline-flattened description to AuthorSection with 30 dp padding on both sides.
 */
package productdetail.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ticket.ui.AuthorSection
import app.tours2.flattenNewlines
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem

// ─── ProductAuthorSection ───────────────────────────────────────
class ProductAuthorSection(private val product: ProductDetailsResponseItem?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null product, author or description gives an empty description string, while image and
        // name are passed on as null.
        val authorDesc = product?.author?.description?.flattenNewlines() ?: ""
        val horizontalPadding = 30.dp
        AuthorSection(
            modifier = Modifier
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding
                ),
            image = product?.author?.image,
            name = product?.author?.name,
            description = authorDesc
        )
    }
}
