/*
 * Draws one purchase row as a booking card. The item at index is read from the list, so an index
 * outside it throws IndexOutOfBoundsException. Three click handlers are built from the item and
 * the callbacks, each remembered on those inputs, so a handler is rebuilt only when its item or
 * callback changes and is otherwise reused across recompositions. The card gets the item's image
 * link, name, ticket flag and reference code, plus the fixed label "Start" and the value true.
 */
package purchases

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.booking.ui.BookingCardView
import app.purchases.model.PurchasesModel

class PurchaseRowContent(private val items: List<PurchasesModel>, private val showDetails: Boolean, private val showBadges: Boolean, private val onPurchaseClick: (Int, Int) -> Unit, private val onRestoreClick: (Int, Int) -> Unit, private val onManageClick: (Int, Int) -> Unit, private val onItemClick: (PurchasesModel) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val invoke = remember(item, onPurchaseClick, onRestoreClick) {
            PurchaseActionInvoker(item, onPurchaseClick, onRestoreClick)
        }
        val manageAction = remember(onManageClick, item) {
            ManageActionInvoker(onManageClick, item)
        }
        val clickAction = remember(onItemClick, item) {
            PurchaseClickAction(onItemClick, item)
        }
        BookingCardView.showBookingCard(
            item.tourImgLink,
            item.tourName,
            showDetails,
            "Start",
            item.ticketIncluded,
            showBadges,
            true,
            invoke,
            manageAction,
            clickAction,
            item.referenceCode
        )
    }
}
