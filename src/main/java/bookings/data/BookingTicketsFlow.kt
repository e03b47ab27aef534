package bookings.data

import app.session.ResponseMapper
import kotlinx.coroutines.flow.FlowCollector

class BookingTicketsFlow(
    private val repository: BookingsDataRepository,
    private val bookingId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<List<ClioBookingWrapperResponse>>>) {
        // The token is read from the session manager at call time, not at construction, and the
        // platform is always sent as Android.
        val response = repository.getApiService().getBookingTickets(
            bookingId = bookingId,
            accessToken = repository.getSessionManager().accessToken(),
            platform = "Android"
        )
        collector.emit(Result.success(ResponseMapper.transformResponse(response) { it }))
    }
}
