/*
 * Registers the given push token with the API using the session's security token and device ID; on
 * success it records the push status as enabled in preferences and emits success, otherwise it
 * emits a failure.
 */
package app.profile

import app.push.PushSubscriptionRequest
import kotlinx.coroutines.flow.FlowCollector

class PushSubscribeFlow(
    private val repository: MyProfileDataRepository,
    private val token: String,
) {

    suspend fun subscribe(collector: FlowCollector<Result<Unit>>) {
        val securityToken = repository.sessionManager.getSecurityToken()
        val deviceId = repository.sessionManager.getDeviceId()
        val result =
            repository.apiService.subscribePush(PushSubscriptionRequest(token), securityToken, deviceId)

        if (result.isSuccessful) {
            val editor = repository.sessionManager.preferences.editor
            editor.putBoolean("PUSH_NOTIFICATIONS_STATUS", true)
            editor.apply()
            collector.emit(Result.success(Unit))
        } else {
            val errorMessage =
                result.errorBody()?.string() ?: "Error with push notification subscription"
            collector.emit(Result.failure(Exception(errorMessage)))
        }
    }
}
