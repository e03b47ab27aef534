/*
 * Converts any throwable into a Result holding a list of BookingTicketsResponse through
 * ApiErrorMapper and emits it, so failures reach the collector as values.
 */
package bookings.data

import api.ApiErrorMapper
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import kotlinx.coroutines.flow.FlowCollector

class BookingTicketsErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Result<List<BookingTicketsResponse>>>,
        e: Throwable
    ) {
        collector.emit(ApiErrorMapper<List<BookingTicketsResponse>>().fromException(e))
    }
}
