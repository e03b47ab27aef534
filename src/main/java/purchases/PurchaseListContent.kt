/*
 * Fills a lazy list with one row per purchase, followed by a trailing spacer item. The row count
 * is the list size and keys are null, so rows are identified by position. ItemLookupMapper over
 * the items is passed as the content-type function. PurchaseRowContent draws the row at each index
 * using the flags and click callbacks handed in.
 */
package purchases

import androidx.compose.foundation.lazy.LazyListScope
import app.purchases.model.PurchasesModel

class PurchaseListContent(private val items: List<PurchasesModel>, private val showDetails: Boolean, private val showBadges: Boolean, private val onPurchaseClick: (Int, Int) -> Unit, private val onRestoreClick: (Int, Int) -> Unit, private val onManageClick: (Int, Int) -> Unit, private val onItemClick: (PurchasesModel) -> Unit) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val size = items.size
        val lambda = ItemLookupMapper(NullResultMapper, items)
        val lambda2 = PurchaseRowContent(items, showDetails, showBadges, onPurchaseClick, onRestoreClick, onManageClick, onItemClick)
        scope.items(size, null, lambda) { index ->
            lambda2.invoke(this, index)
        }
        // Trailing item after the purchase rows
        scope.item(content = PurchasesListContent.spacerItemEnd)
    }
}
