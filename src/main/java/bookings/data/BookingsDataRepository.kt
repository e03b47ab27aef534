/*
 * Implements the bookings repository as cold flows. Each method builds a flow that, once
 * collected, passes its FlowCollector to a helper object that makes the request. Any exception
 * goes to a matching error handler, which can emit into the same flow. The helpers get this
 * repository itself. Only redeemBooking does its work inline, mapping either the response or the
 * exception into a BookingRedeemResponse result.
 */
package bookings.data

import api.ApiErrorMapper
import api.ApiService
import app.session.ResponseMapper
import app.session.UserSessionStore
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingRedeem.BookingRedeemResponse
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.OrderItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import payment2.BookingsRepository

class BookingsDataRepository(
    private val apiServiceApp: ApiService,
    private val sessionManager: UserSessionStore
) : BookingsRepository {

    fun getApiService(): ApiService = apiServiceApp

    fun getSessionManager(): UserSessionStore = sessionManager

    /**
     * Nothing runs until the flow is collected, and catch only handles exceptions from upstream,
     * meaning from the helper, not from downstream collectors.
     */
    override fun redeemAuth(code: String, codeType: String?) = flow {
        AuthRedeemContinuation(this@BookingsDataRepository, code, codeType)(this)
    }.catch {
        AuthRedeemErrorHandler()(this, it)
    }

    override fun getBookingTickets(bookingId: String) = flow {
        BookingTicketsFlow(this@BookingsDataRepository, bookingId)(this)
    }.catch {
        BookingTicketsErrorHandler()(this, it)
    }

    override fun createPaymentIntent(userToken: String, device: String, amount: Int, currency: String) = flow {
        PaymentIntentStripeFlow(this@BookingsDataRepository, userToken, device, amount, currency)(this)
    }.catch {
        PaymentIntentStripeErrorHandler()(this, it)
    }

    override fun createBooking(
        userId: String, tourId: String, date: String, time: String, language: String, orderItems: List<OrderItem>,
        couponCode: String, quantity: Int?, currency: String, accessToken: String, device: String
    ) = flow {
        BookingsV3Flow(
            this@BookingsDataRepository, userId, tourId, date, time, language, orderItems, couponCode, quantity,
            currency, accessToken, device
        )(this)
    }.catch {
        BookingsV3ErrorHandler()(this, it)
    }

    override fun redeemBooking(
        token: String?,
        device: String?,
        redeemDeepLinkingEncryptedCode: String?
    ) = flow {
        // The API call takes its arguments in a different order from this method: the encrypted
        // code comes first, then token and device.
        val response = apiServiceApp.getBookingRedeem(redeemDeepLinkingEncryptedCode, token, device)
        emit(ResponseMapper.transformResponse(response) { response: BookingRedeemResponse -> response })
    }.catch {
        // Any thrown exception becomes an emitted error value, so the flow completes normally
        // instead of failing.
        emit(ApiErrorMapper<BookingRedeemResponse>().fromException(it))
    }
}
