/*
 * Asks the API to stop push notifications for this session's device; a successful response stores
 * the push status flag as false and emits success, any other response emits a failure.
 */
package app.profile

import kotlinx.coroutines.flow.FlowCollector

class PushUnsubscribeFlow(private val repository: MyProfileDataRepository) {

    suspend fun unsubscribe(collector: FlowCollector<Result<Unit>>) {
        val securityToken = repository.sessionManager.getSecurityToken()
        val deviceId = repository.sessionManager.getDeviceId()
        val result = repository.apiService.unsubscribePush(securityToken, deviceId)

        if (result.isSuccessful) {
            val editor = repository.sessionManager.preferences.editor
            // Uses the same key that the subscribe flow sets to true.
            editor.putBoolean("PUSH_NOTIFICATIONS_STATUS", false)
            editor.apply()
            collector.emit(Result.success(Unit))
        } else {
            val errorMessage =
                result.errorBody()?.string() ?: "Error with push notification unsubscription"
            collector.emit(Result.failure(Exception(errorMessage)))
        }
    }
}
