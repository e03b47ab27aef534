/*
 * Renders one cart entry as a TourDetails composable. It reads the item at the given index of the
 * shared list and normalises its price and date text. The close click is routed to the removal
 * callback through CartItemClickAction.
 */
package app.cart.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralvaren.ralvaren.app.core.cart.CartItem
import app.payment.TourDetails
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class CartItemRow(
    private val items: List<CartItem>,
    private val onRemove: (CartItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        val item = items[idx]
        // A blank sales price falls back to the retail price, and a missing one falls back to "0".
        val price = item.product.salesPrice.takeIf { !it.isNullOrBlank() } ?: item.product.retailPrice ?: "0"
        // The euro sign is stripped first; price text that isn't numeric shows as 0.00€ and does not throw.
        val priceAmount = price.replace("€", "").trim().toDoubleOrNull() ?: 0.0
        // For example, "45.5€" parses to 45.5 and shows as "45.50€".
        val formattedPrice = "%.2f€".format(priceAmount)
        // Reparses dates whose month and day may lack a leading zero into padded ISO form. Any
        // parse failure shows the stored text unchanged.
        val displayDate = try {
            val inFormat = DateTimeFormatter.ofPattern("yyyy-M-d")
            val outFormat = DateTimeFormatter.ISO_LOCAL_DATE
            LocalDate.parse(item.date, inFormat).format(outFormat)
        } catch (_: Throwable) {
            item.date
        }

        TourDetails(
            image = item.product.thumbnail ?: "",
            title = item.product.title ?: "",
            category = item.product.categories?.firstOrNull()?.name ?: "",
            rating = item.product.averageRating ?: "",
            reviews = item.product.ratingCount ?: 0,
            numberOfPerson = item.passengerCount,
            pricePerPerson = formattedPrice,
            finalPrice = "%.2f€".format(item.totalPrice),
            date = displayDate,
            language = item.language,
            onCloseClick = CartItemClickAction(onRemove, item),
        )
    }
}
