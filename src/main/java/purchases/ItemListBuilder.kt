package purchases

import androidx.compose.foundation.lazy.LazyListScope
import app.booking.ui.showBookingCard
import app.purchases.model.PurchasesModel

internal class ItemListBuilder(
    val items: List<PurchasesModel>,
    val selectable: Boolean,
    val enabled: Boolean,
    val onPrimaryClick: (Int, Int) -> Unit,
    val onSecondaryClick: (Int, Int) -> Unit,
    val onLongClick: (Int, Int) -> Unit,
    val onItemClick: (PurchasesModel) -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * Builds one booking card per item, each reading items[index] when composed.
     */
    override fun invoke(scope: LazyListScope) {
        // With no key, rows are identified by position; contentType is null for every row, so all
        // share one type.
        scope.items(
            count = this.items.size,
            key = null,
            contentType = { index -> NullMapper(this.items[index]) },
            itemContent = { index ->
                val item = this.items[index]
                showBookingCard(
                    tourImgLink = item.tourImgLink,
                    tourLanguageName = item.tourName,
                    isSelected = this.selectable,
                    onSelectedTour = {
                        if (this.selectable) {
                            // Reached only when selectable; downloaded items call onPrimaryClick,
                            // others onSecondaryClick.
                            if (item.isDownloaded) {
                                this.onPrimaryClick(item.tourId, item.langId)
                            } else {
                                this.onSecondaryClick(item.tourId, item.langId)
                            }
                        }
                    },
                    ticketIncluded = item.ticketIncluded,
                    enabled = this.enabled,
                    isDownloaded = item.isDownloaded,
                    onRemoveSelection = { this.onLongClick(item.tourId, item.langId) },
                    onItemClick = { this.onItemClick(item) },
                    bookingNumber = item.referenceCode
                )
            }
        )
        // Bottom spacer is always added after the cards, even when items is empty.
        scope.item(content = PurchasesListContent.spacerItemBottom)
    }
}
