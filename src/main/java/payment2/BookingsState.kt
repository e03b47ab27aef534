/*
 * Immutable snapshot of the bookings screen: a loading flag plus optional payment validation and
 * booking responses, each null until received.
 */
package payment2

import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.BookingsResponse
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.BookingsV3Response
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.stripe.StripeResponse

data class BookingsState(
    val loading: Boolean = false,
    val paymentValidation: StripeResponse? = null,
    val booking: BookingsResponse? = null,
    val bookingV3: BookingsV3Response? = null,
) {
    /**
     * withLoading keeps every response field and changes only loading, so toggling a spinner never
     * discards earlier results.
     */
    companion object {
        /** Copies the state with only the loading flag changed. */
        fun withLoading(state: BookingsState, loading: Boolean): BookingsState = state.copy(loading = loading)
    }
}
