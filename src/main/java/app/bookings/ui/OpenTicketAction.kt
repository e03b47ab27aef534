package app.bookings.ui

import app.navigation.di.AppNavigator
import app.navigation.screens.PdfScreen
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse

/**
 * This is a click handler for one ticket card, usable directly as an onClick lambda.
 */
class OpenTicketAction(
    private val ticket: BookingTicketsResponse,
    private val navigator: AppNavigator
): () -> Unit{
    override fun invoke() {
        val filename = ticket.filename
        // Without a filename the tap does nothing.
        if (filename != null) {
            // Both values are encoded by PdfScreen before being placed in the route path.
            navigator.navigate(PdfScreen(ticket.url.orEmpty(), filename))
        }
    }
}
