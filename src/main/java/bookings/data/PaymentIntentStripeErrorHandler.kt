/*
 * Wraps any throwable as a Result<StripeResponse> using ApiErrorMapper and emits it, so the
 * collector sees a failure value and not an exception.
 */
package bookings.data

import api.ApiErrorMapper
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.stripe.StripeResponse
import kotlinx.coroutines.flow.FlowCollector

class PaymentIntentStripeErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Result<StripeResponse>>,
        e: Throwable
    ) {
        collector.emit(ApiErrorMapper<StripeResponse>().fromException(e))
    }
}
