package app.bookings.ui

import app.navigation.di.AppNavigator
import app.navigation.navargs.NavTypes
import app.navigation.routing.toDropdownController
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
            // Both values go through NavTypes.encodeArg before being placed in the route path.
            val url = NavTypes.encodeArg("fileUrl", ticket.url)
            val name = NavTypes.encodeArg("fileName", filename)
            val pdfRoute = "${PdfScreen.screenName}/$url/$name".toDropdownController()
            navigator.navigate(pdfRoute)
        }
    }
}
