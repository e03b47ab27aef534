/*
 * Collects a flow of booking-ticket results and hands each emission to a TicketFileCollector bound
 * to this view model and refCode.
 */
package purchases

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import kotlinx.coroutines.flow.Flow

internal suspend fun PurchasesViewModel.onFileTicketClickAsyncCoroutine(
    flow: Flow<Result<List<BookingTicketsResponse>>>,
    refCode: String
) {
    // collect suspends until the flow completes.
    flow.collect(TicketFileCollector(this, refCode))
}
