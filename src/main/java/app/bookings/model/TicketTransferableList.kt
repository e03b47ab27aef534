package app.bookings.model

import android.os.Parcelable
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import kotlinx.parcelize.Parcelize

/** A booking's tickets, handed to the tickets screen as its navigation argument. */
@Parcelize
data class TicketTransferableList(val tickets: List<BookingTicketsResponse>) : Parcelable
