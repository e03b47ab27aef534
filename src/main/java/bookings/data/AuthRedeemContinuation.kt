/*
 * Redeems a code through the repository's API service and emits the mapped result into the
 * collector. The code and optional code type form the request body, and the service is fetched on
 * each invocation.
 */
package bookings.data

import app.session.ResponseMapper
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.RedeemRequest
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.RedeemResponse
import kotlinx.coroutines.flow.FlowCollector

class AuthRedeemContinuation(
    private val repository: BookingsDataRepository,
    private val code: String,
    private val codeType: String?
) {
    suspend operator fun invoke(collector: FlowCollector<Result<RedeemResponse>>) {
        val apiService = repository.getApiService()
        val response = apiService.redeemCode(RedeemRequest(code, codeType))
        // The lambda `{ it }` hands its value on unchanged.
        collector.emit(ResponseMapper.transformResponse(response) { it })
    }
}
