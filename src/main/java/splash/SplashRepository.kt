package splash

import api.ApiErrorMapper
import api.ApiService
import app.session.ResponseMapper
import app.session.UserSessionStore
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User
import com.ralvaren.ralvaren.app.feature.splash.domain.AppInfo
import com.ralvaren.ralvaren.app.feature.splash.domain.ConfigResponseItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * What the splash screen reads and stores: the app config, the device id and the signed-in user.
 */
interface SplashRepository {
    fun fetchConfig(): Flow<Result<ConfigResponseItem>>
    fun clearConfig(appInfo: AppInfo?)
    fun getCurrentUser(): User?
    fun saveDeviceId(deviceId: String)
}

class SplashDataRepository(
    private val apiService: ApiService,
    private val sessionManager: UserSessionStore
) : SplashRepository {

    /** Fetches the config in the device's language and stores its URLs and numbers. */
    override fun fetchConfig(): Flow<Result<ConfigResponseItem>> = flow {
        val response = apiService.getConfig(sessionManager.getDeviceId(), sessionManager.getLanguageId())
        val result = ResponseMapper.transformResponse(response) { it }
        result.onSuccess { sessionManager.saveAppInfo(it.appInfo) }
        emit(result)
    }.catch { emit(ApiErrorMapper<ConfigResponseItem>().fromException(it)) }

    /** Replaces the stored config; null clears it. */
    override fun clearConfig(appInfo: AppInfo?) = sessionManager.saveAppInfo(appInfo)

    override fun getCurrentUser(): User? = sessionManager.getUser()

    override fun saveDeviceId(deviceId: String) = sessionManager.saveDeviceId(deviceId)
}
