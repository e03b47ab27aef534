package tours.purchases

import api.ApiErrorMapper
import api.ApiService
import app.profile.ConfigModel
import app.session.ResponseMapper
import app.session.UserSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import domain.ToursRepository

class ToursDataRepository(
    private val apiService: ApiService, private val sessionManager: UserSessionStore
) : ToursRepository {
    /**
     * Values are passed by position, so their order must match the ConfigModel constructor. A
     * missing client_id becomes 0.
     */
    override fun getAppConfig(): ConfigModel {
        return ConfigModel(
            sessionManager.store["faq_url"],
            sessionManager.store["whatsapp_number"],
            sessionManager.store["chat_url"],
            sessionManager.store["terms_and_conditions_url"],
            sessionManager.store["privacy_policy_url"],
            sessionManager.store["store_url"],
            sessionManager.store["feedback_url"],
            sessionManager.getDeviceId(),
            sessionManager.store.preferences.getInt("client_id", 0)
        )
    }

    override fun getPurchases(): Flow<Result<List<Any?>?>?> = flow {
        val response =
            apiService.getPurchases(sessionManager.getSecurityToken(), "Android")
        emit(
            Result.success(
                ResponseMapper.transformResponse(response) { response -> response }
            )
        )
    }.catch {
        // The mapper already produces the failed result
        emit(ApiErrorMapper<List<Any?>?>().fromException(it))
    }
}
