/*
 * Maps any throwable to a Result<BookingsV3Response> with a new ApiErrorMapper and emits it, so
 * failures stay inside the flow as emitted values.
 */
package bookings.data

import api.ApiErrorMapper
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.BookingsV3Response
import kotlinx.coroutines.flow.FlowCollector

class BookingsV3ErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Result<BookingsV3Response>>,
        e: Throwable
    ) {
        collector.emit(ApiErrorMapper<BookingsV3Response>().fromException(e))
    }
}
