/*
 * Fills a lazy list with three prompt-card rows, then one 100 dp spacer.
 */
package purchases

import androidx.compose.foundation.lazy.LazyListScope

val LazyColumnBuilder: LazyListScope.() -> Unit = {
    items(3, itemContent = PurchasesListContent.spacerItemTop)
    item(content = PurchasesListContent.spacerItemMiddle)
}
