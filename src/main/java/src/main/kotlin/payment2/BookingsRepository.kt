package payment2

import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import kotlinx.coroutines.flow.Flow

/** Bookings at the backend: the ticket files of a booking. */
interface BookingsRepository {
    fun getBookingTickets(bookingId: String): Flow<Result<List<BookingTicketsResponse>>>
}
