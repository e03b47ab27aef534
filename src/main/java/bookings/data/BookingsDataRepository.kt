package bookings.data

import api.ApiErrorHandler
import api.ApiService
import app.session.ResponseMapper
import app.session.UserSessionStore
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingRedeem.BookingRedeemResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import payment2.BookingsRepository

/**
 * Each call returns a cold flow that emits exactly one result; exceptions from the request or
 * mapping become an error value through catch instead of reaching the collector.
 */
class BookingsDataRepository(
    private val apiServiceApp: ApiService,
    private val sessionManager: UserSessionStore
) : BookingsRepository {

    override fun checkBookingCode(
        code: String,
        languageId: String?
    ) = flow {
        val request = CheckBookingCodeRequest(code, languageId)
        emit(ResponseMapper.transformResponse(apiServiceApp.checkBookingCode(request)) { it })
    }.catch {
        // The error value is typed to match the success type, so collectors handle one result
        // type.
        emit(ApiErrorHandler<CheckBookingCodeResult>().handleError(it))
    }

    override fun loadTour(
        id: String?
    ) = flow {
        val savedLang = sessionManager.getLanguageCode()
        // Blank and "en" become null and take the else branch, as does any unlisted code, so "fr"
        // also loads the En request.
        val lang = savedLang.takeIf { it.isNotBlank() && it != "en" }

        val request = when (lang) {
            "nl" -> {
                LoadTourRequest.Nl(id = id)
            }

            "it" -> {
                LoadTourRequest.It(id = id)
            }

            "de" -> {
                LoadTourRequest.De(id = id)
            }

            "es" -> {
                LoadTourRequest.Es(id = id)
            }

            "el" -> {
                LoadTourRequest.El(id = id)
            }

            else -> {
                LoadTourRequest.En(id = id)
            }
        }

        emit(ResponseMapper.transformResponse(apiServiceApp.loadTour(request)) { it })
    }.catch {
        emit(ApiErrorHandler<TourResponse>().handleError(it))
    }

    override fun purchaseBooking(
        price: Int,
        cartId: String?,
        language: String?,
        currency: String
    ) = flow {
        val request = CreatePaymentRequest(
            cartId = cartId,
            language = language,
            price = price,
            currency = currency
        )
        emit(ResponseMapper.transformResponse(apiServiceApp.purchaseBooking(request)) { it })
    }.catch {
        emit(ApiErrorHandler<PurchaseBookingResponse>().handleError(it))
    }

    override fun storeBooking(
        tourId: String?,
        tourItemId: String?,
        itemType: String?,
        stripeToken: String?,
        auth: String?,
        currency: String?,
        items: List<Quote>?
    ) = flow {
        // A null currency is sent as "EUR"; coupon code is always null and device and platform are
        // fixed to "Android".
        emit(
            ResponseMapper.simpleResponse(
                apiServiceApp.storeBookingInfo(
                    request = CreateBookingRequest(
                        tourId = tourId,
                        tourItemId = tourItemId,
                        itemType = itemType,
                        stripeToken = stripeToken,
                        currency = currency ?: "EUR",
                        items = items,
                        couponCode = null,
                        device = "Android",
                        platform = "Android",
                    ),
                    auth = auth
                )
            )
        )
    }.catch {
        emit(ApiErrorHandler<String>().handleError(it))
    }

    override fun redeemBooking(
        token: String,
        device: String,
        redeemDeepLinkingEncryptedCode: String
    ) = flow {
        // Arguments go in the order encrypted code, token, device, which differs from this
        // method's parameter order.
        val response = apiServiceApp.getBookingRedeem(redeemDeepLinkingEncryptedCode, token, device)
        emit(ResponseMapper.transformResponse(response) { response: BookingRedeemResponse -> response })
    }.catch {
        emit(ApiErrorHandler<BookingRedeemResponse>().handleError(it))
    }
}
