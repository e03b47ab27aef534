/*
 * Supplies app settings read from the session store, plus the user's purchase list fetched from
 * the API. getPurchases returns a cold flow, so each collection makes a new API call with the
 * session's security token and emits one Result.
 */
package tours.purchases

import api.ApiErrorMapper
import api.ApiService
import app.profile.ConfigModel
import app.session.ResponseMapper
import app.session.UserSessionStore
import com.ralvaren.ralvaren.app.feature.purchases.domain.model.PurchasesResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import domain.ToursRepository

class ToursDataRepository(
    private val apiService: ApiService, private val sessionManager: UserSessionStore
) : ToursRepository {
    override fun getAppConfig(): ConfigModel {
        // The arguments are positional, so their order must match the order of ConfigModel's
        // constructor parameters.
        return ConfigModel(
            sessionManager.getFaqUrl(),
            sessionManager.getCallNumber(),
            sessionManager.getWhatsAppNumber(),
            sessionManager.getTermsAndConditionsUrl(),
            sessionManager.getPrivacyPolicyUrl(),
            sessionManager.getStoreUrl(),
            sessionManager.getFeedbackUrl(),
            sessionManager.getDeviceId(),
            sessionManager.getClientId()
        )
    }

    override fun getPurchases(): Flow<Result<List<PurchasesResponse>>> = flow {
        val response =
            apiService.getPurchases(sessionManager.getSecurityToken(), "Android")
        // The lambda passes the response through unchanged. Exceptions from the API call or the
        // mapping reach the catch below and become one emitted failed Result, so they do not
        // propagate to the collector.
        emit(ResponseMapper.transformResponse(response) { response -> response })
    }.catch {
        // The mapper already produces the failed result
        emit(ApiErrorMapper<List<PurchasesResponse>>().fromException(it))
    }
}
