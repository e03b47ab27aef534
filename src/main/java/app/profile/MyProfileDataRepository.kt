package app.profile

import api.ApiErrorMapper
import api.ApiService
import app.session.UserSessionStore
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User
import domain.MyProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MyProfileDataRepository(
    private val apiServiceApp: ApiService,
    private val sessionManager: UserSessionStore
) : MyProfileRepository {
    override fun getUser(): User {
        return sessionManager.getUser()
    }

    override fun getConfig(): ConfigModel {
        return ConfigModel(
            faqUrl = sessionManager.getFaqUrl(),
            whatsappNumber = sessionManager.getWhatsappNumber(),
            chatUrl = sessionManager.getChatUrl(),
            termsConditionUrl = sessionManager.getTermsConditionsUrl(),
            privacyPolicyUrl = sessionManager.getPrivacyPolicyUrl(),
            storeUrl = sessionManager.getStoreUrl(),
            uploadSolutionsUrl = sessionManager.getUploadSolutionsUrl(),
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

    /**
     * Emits exactly one Result. Every outcome, thrown exceptions included, ends as a success or
     * failure value rather than a failed flow.
     */
    override fun pushNotificationUnsubscribe(): Flow<Result<Unit>> = flow {
        val pushRequest = PushNotificationsRequest(
            token = NetworkConfig.NOTIFICATIONS_API_KEY, deviceId = sessionManager.getDeviceId()
        )
        when (val resultStatus = safeApiCall { apiServiceApp.pushNotificationsUnsubscribe(pushRequest) }) {
            is ResultStatus.Success -> {
                // The stored status changes only after the server accepts the call, so a failed
                // request leaves it as it was.
                sessionManager.saveUserPushNotificationStatus(false)
                emit(Result.success(Unit))
            }

            is ResultStatus.Error -> {
                emit(Result.failure(resultStatus.exception))
            }

            is ResultStatus.Loading -> {
                // A Loading result is reported as a NoConnectivityException failure, so collectors
                // never see a pending state.
                emit(Result.failure(NoConnectivityException()))
            }
        }
    }.catch {
        // catch only sees upstream exceptions, such as from getDeviceId or the call itself.
        // Exceptions thrown by the collector still propagate.
        emit(ApiErrorMapper<Unit>().fromException(it))
    }

    override fun pushNotificationSubscribe(token: String): Flow<Result<Unit>> = flow {
        val pushRequest =
            PushNotificationsRequest(token = token, deviceId = sessionManager.getDeviceId())
        when (val resultStatus = safeApiCall { apiServiceApp.pushNotificationsSubscribe(pushRequest) }) {
            is ResultStatus.Success -> {
                // As with unsubscribe, the status is saved as true only after the call succeeds.
                sessionManager.saveUserPushNotificationStatus(true)
                emit(Result.success(Unit))
            }

            is ResultStatus.Error -> {
                emit(Result.failure(resultStatus.exception))
            }

            is ResultStatus.Loading -> {
                emit(Result.failure(NoConnectivityException()))
            }
        }
    }.catch {
        emit(ApiErrorMapper<Unit>().fromException(it))
    }

    override fun deleteProfile(): Flow<Result<Unit>> = flow {
        when (val resultStatus = safeApiCall { apiServiceApp.deleteUserProfile() }) {
            is ResultStatus.Success -> {
                // Credentials are cleared only once the server confirms deletion. On any failure
                // the session stays intact.
                sessionManager.clearCredentials()
                emit(Result.success(Unit))
            }

            is ResultStatus.Error -> {
                emit(Result.failure(resultStatus.exception))
            }

            is ResultStatus.Loading -> {
                emit(Result.failure(NoConnectivityException()))
            }
        }
    }.catch {
        emit(ApiErrorMapper<Unit>().fromException(it))
    }
}
