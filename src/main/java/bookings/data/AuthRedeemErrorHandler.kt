/*
 * Turns any throwable into a Result<RedeemResponse> via ApiErrorMapper and emits it into the
 * collector instead of rethrowing.
 */
package bookings.data

import api.ApiErrorMapper
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.RedeemResponse
import kotlinx.coroutines.flow.FlowCollector

class AuthRedeemErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Result<RedeemResponse>>, e: Throwable) {
        collector.emit(ApiErrorMapper<RedeemResponse>().fromException(e))
    }
}
