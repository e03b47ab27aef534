/*
 * Fetches the tickets of one booking and emits the mapped result into the collector. Each
 * invocation reads the API service and the security token from the repository's session manager.
 */
package bookings.data

import app.session.ResponseMapper
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import kotlinx.coroutines.flow.FlowCollector

class BookingTicketsFlow(
    private val repository: BookingsDataRepository,
    private val bookingId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<List<BookingTicketsResponse>>>) {
        // The token is read at call time, while the platform string is fixed and never taken from
        // a parameter.
        val response = repository.getApiService().getBookingTickets(
            bookingId,
            repository.getSessionManager().getSecurityToken(),
            "Android"
        )
        collector.emit(ResponseMapper.transformResponse(response) { it })
    }
}
