package bookings.data

import api.ApiErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class BookingTicketsErrorHandler {
    /**
     * Emits the throwable as a failed result of the same list type the ticket flow emits.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Result<List<ClioBookingWrapperResponse>>>,
        e: Throwable
    ) {
        collector.emit(ApiErrorMapper<List<ClioBookingWrapperResponse>>().fromException(e))
    }
}
