/*
 * Creates a booking by packing the constructor's tour, schedule, order and pricing values into a
 * BookingsV3Request and sending it through the repository's API service. The mapped response is
 * emitted into the collector. Nothing is caught here, so an exception from the call propagates out
 * of invoke to the caller.
 */
package bookings.data

import app.session.ResponseMapper
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.BookingsV3Request
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.BookingsV3Response
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.OrderItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * All values are fixed at construction, so each invocation of one instance sends the same request.
 * Quantity is the only nullable field, and it is passed on as null when absent.
 */
class BookingsV3Flow(
    private val repository: BookingsDataRepository,
    private val userId: String,
    private val tourId: String,
    private val date: String,
    private val time: String,
    private val language: String,
    private val orderItems: List<OrderItem>,
    private val couponCode: String,
    private val quantity: Int?,
    private val currency: String,
    private val accessToken: String,
    private val device: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<BookingsV3Response>>) {
        val request = BookingsV3Request(
            userId = userId,
            tourId = tourId,
            date = date,
            time = time,
            language = language,
            orderItems = orderItems,
            couponCode = couponCode,
            quantity = quantity,
            currency = currency
        )
        // The access token and device travel as separate call arguments, not inside the request
        // body.
        val response = repository.getApiService().createBooking(accessToken, device, request)
        // The lambda `{ it }` applies no conversion, so the emitted result carries
        // BookingsV3Response directly.
        collector.emit(ResponseMapper.transformResponse(response) { it })
    }
}
