/*
 * Serves profile data by reading the user, configuration values and push-notification status from
 * the session store. Push subscribe, push unsubscribe and profile deletion run as flows. Each flow
 * body hands its collector to a helper built with this repository. Any exception thrown upstream
 * goes to an error handler that receives the same collector. Nothing runs until a caller collects
 * the returned flow.
 */
package app.profile

import api.ApiErrorMapper
import api.ApiService
import app.session.UserSessionStore
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User
import profile.MyProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MyProfileDataRepository(
    val apiService: ApiService,
    val sessionManager: UserSessionStore
) : MyProfileRepository {
    override fun getUser(): User? {
        return sessionManager.getUser()
    }

    /**
     * Reads every value from the session store on each call, so the model reflects the store at
     * call time.
     */
    override fun getConfig(): ConfigModel {
        return ConfigModel(
            faqsUrl = sessionManager.getFaqUrl(),
            chatNumber = sessionManager.getWhatsAppNumber(),
            callNumber = sessionManager.getCallNumber(),
            termsAndConditionsUrl = sessionManager.getTermsAndConditionsUrl(),
            privacyPolicyUrl = sessionManager.getPrivacyPolicyUrl(),
            storeUrl = sessionManager.getStoreUrl(),
            feedbackUrl = sessionManager.getFeedbackUrl(),
            deviceId = sessionManager.getDeviceId(),
            clientId = sessionManager.getClientId()
        )
    }

    override fun clearSession() {
        sessionManager.clearCredentials()
    }

    override fun isPushNotificationsEnabled(): Boolean {
        return sessionManager.getUserPushNotificationStatus()
    }

    override fun pushNotificationUnsubscribe(): Flow<Result<Unit>> = flow {
        PushUnsubscribeFlow(this@MyProfileDataRepository).unsubscribe(this)
    }.catch {
        // Subscribe and unsubscribe share one error handler type, while deletion uses its own.
        PushSubscribeErrorHandler().handle(this, it)
    }

    override fun pushNotificationSubscribe(token: String): Flow<Result<Unit>> = flow {
        PushSubscribeFlow(this@MyProfileDataRepository, token).subscribe(this)
    }.catch {
        PushSubscribeErrorHandler().handle(this, it)
    }

    override fun deleteProfile(): Flow<Result<Void>> = flow {
        ProfileDeleteFlow(this@MyProfileDataRepository).delete(this)
    }.catch {
        ProfileDeleteErrorHandler().handle(this, it)
    }
}
