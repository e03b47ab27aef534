package profile

import app.profile.ConfigModel
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User
import kotlinx.coroutines.flow.Flow

/**
 * The profile's data: the signed-in user, the app config, the push subscription and the account.
 */
interface MyProfileRepository {
    fun getUser(): User?
    fun getConfig(): ConfigModel
    fun clearSession()
    fun isPushNotificationsEnabled(): Boolean
    fun pushNotificationSubscribe(token: String): Flow<Result<Unit>>
    fun pushNotificationUnsubscribe(): Flow<Result<Unit>>
    fun deleteProfile(): Flow<Result<Void>>
}
