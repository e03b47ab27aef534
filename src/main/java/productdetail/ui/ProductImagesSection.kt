/*
 * Renders the product's list of image strings as one lazy-list item by passing it unchanged to
 * HighlightList.
 */
package productdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ticket.ui.HighlightList

// ─── ProductImagesSection ───────────────────────────────────────
class ProductImagesSection(private val images: List<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HighlightList(images)
    }
}
