/*
 * Fills a lazy list with one booking card per purchased item and then one spacer. Each card's
 * listen, button and copy taps call the constructor's callbacks with that item's tour and language
 * ids, or with the item itself for the copy tap.
 */
package purchases

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.showBookingCard
import app.purchases.model.PurchasesModel

internal class ItemListBuilder(
    val items: List<PurchasesModel>,
    val selectable: Boolean,
    val enabled: Boolean,
    val onPrimaryClick: (Int, Int?) -> Unit,
    val onSecondaryClick: (Int, Int?) -> Unit,
    val onLongClick: (Int, Int?) -> Unit,
    val onItemClick: (PurchasesModel) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // A null key makes entries keyed by position, and NullMapper gives every item a null
        // content type, so all cards share one type.
        scope.items(
            count = items.size,
            key = null,
            contentType = { index -> NullMapper(items[index]) },
            itemContent = { index ->
                val item = items[index]
                showBookingCard(
                    imageUrl = item.tourImgLink,
                    title = item.tourName,
                    highlighted = selectable,
                    onListen = {
                        if (selectable) {
                            // Listening does nothing unless selectable is true; downloaded items
                            // then take the primary callback and others the secondary one, the
                            // same rule ItemActionInvoker applies.
                            if (item.isDownloaded) {
                                onPrimaryClick(item.tourId, item.langId)
                            } else {
                                onSecondaryClick(item.tourId, item.langId)
                            }
                        }
                    },
                    isOwned = item.ticketIncluded,
                    canListen = enabled,
                    showDownloaded = item.isDownloaded,
                    onButtonClick = { onLongClick(item.tourId, item.langId) },
                    copyBookingRef = { onItemClick(item) },
                    bookingRef = item.referenceCode
                )
            }
        )
        // The spacer is one extra entry after the cards, so the list holds items.size + 1 entries;
        // for example, 3 items give 4 entries.
        scope.item { Spacer(modifier = Modifier.height(100.dp)) }
    }
}
