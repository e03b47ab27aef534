/*
 * Shows the product description as expandable text in a lazy list. The expanded flag is a
 * MutableState supplied by the caller, so writing it from the read-more callback recomposes this
 * item with the new value.
 */
package productdetail.ui

import analytics.AnalyticsLogger
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.tours2.ExpandableText
import app.tours2.flattenNewlines
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem

// ─── ProductDescriptionSection ──────────────────────────────────
class ProductDescriptionSection(
    private val product: ProductDetailsResponseItem?,
    private val expanded: MutableState<Boolean>,
    private val context: Context,
    private val sku: String,
    private val productName: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null product or description still renders the item, with empty text; newlines are
        // flattened before display.
        val desc = product?.description?.flattenNewlines() ?: ""
        // The toggle logs the click first, then stores the value it receives.
        ExpandableText(
            text = desc,
            expanded = expanded.value,
            onReadMoreClick = {
                AnalyticsLogger.logEvent(
                    context, "click_read_more_product", bundleOf(
                        "sku" to sku,
                        "product_name" to productName)
                )
                expanded.value = it
            }
        )
    }
}
