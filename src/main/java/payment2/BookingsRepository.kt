/*
 * Declares the backend calls that turn a cart into a paid booking and later fetch or redeem it.
 * Every call returns a Flow of Result, so a collector handles success and failure in the same
 * place. The interface fixes no order between the calls.
 */
package payment2

import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.RedeemResponse
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingRedeem.BookingRedeemResponse
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.BookingsV3Response
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.OrderItem
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.stripe.StripeResponse
import kotlinx.coroutines.flow.Flow

/** Bookings at the backend: payment intents, bookings, ticket files and code redemption. */
interface BookingsRepository {
    /**
     * amount is a plain Int sent together with a separate currency string.
     */
    fun createPaymentIntent(userToken: String, device: String, amount: Int, currency: String): Flow<Result<StripeResponse>>
    /**
     * quantity is the only nullable argument here, while couponCode must always be passed as a
     * String.
     */
    fun createBooking(
        userId: String, tourId: String, date: String, time: String, language: String, orderItems: List<OrderItem>,
        couponCode: String, quantity: Int?, currency: String, accessToken: String, device: String
    ): Flow<Result<BookingsV3Response>>
    /**
     * A single booking id yields a list of ticket responses, one Result for the whole list.
     */
    fun getBookingTickets(bookingId: String): Flow<Result<List<BookingTicketsResponse>>>
    /**
     * codeType may be null; only code is required.
     */
    fun redeemAuth(code: String, codeType: String?): Flow<Result<RedeemResponse>>
    /**
     * Every argument is nullable, so a caller can pass whatever it has.
     */
    fun redeemBooking(token: String?, device: String?, redeemDeepLinkingEncryptedCode: String?): Flow<Result<BookingRedeemResponse>>
}
