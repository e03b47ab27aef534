package bookings.data

import app.session.ResponseMapper
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.stripe.StripeResponse
import kotlinx.coroutines.flow.FlowCollector
import payments.PaymentIntentRequest

class PaymentIntentStripeFlow(
    private val repository: BookingsDataRepository,
    private val userToken: String,
    private val device: String,
    private val amount: Int,
    private val currency: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<StripeResponse>>) {
        // Only amount and currency go into the body; the user token and device are passed as
        // separate call arguments.
        val request = PaymentIntentRequest(
            amount = amount,
            currency = currency
        )
        val response = repository.getApiService().createPaymentIntent(
            userToken,
            device,
            request
        )
        // One success result per call; errors from createPaymentIntent are not caught here.
        collector.emit(ResponseMapper.transformResponse(response) { it })
    }
}
