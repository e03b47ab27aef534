package bookings.data

import api.ApiErrorMapper
import api.ApiService
import app.session.ResponseMapper
import app.session.UserSessionStore
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import payment2.BookingsRepository

/**
 * The bookings calls the purchases screen makes (the ticket files of a booking), until
 * BookingsDataRepository, which holds the checkout calls as well, builds.
 */
class BookingTicketsDataRepository(
    private val apiService: ApiService,
    private val sessionManager: UserSessionStore
) : BookingsRepository {

    override fun getBookingTickets(bookingId: String) = flow {
        val response = apiService.getBookingTickets(bookingId, sessionManager.getSecurityToken(), "Android")
        emit(ResponseMapper.transformResponse(response) { it })
    }.catch {
        emit(ApiErrorMapper<List<BookingTicketsResponse>>().fromException(it))
    }
}
