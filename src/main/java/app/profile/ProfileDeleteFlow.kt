/*
 * Calls the account deletion endpoint with the session's security token and device ID, then emits
 * the response as converted by ResponseMapper with an identity transform.
 */
package app.profile

import app.session.ResponseMapper
import kotlinx.coroutines.flow.FlowCollector

class ProfileDeleteFlow(private val repository: MyProfileDataRepository) {

    suspend fun delete(collector: FlowCollector<Result<Void>>) {
        val securityToken = repository.sessionManager.getSecurityToken()
        val deviceId = repository.sessionManager.getDeviceId()
        val result = repository.apiService.deleteAccount(securityToken, deviceId)

        collector.emit(ResponseMapper.transformResponse(result) { it })
    }
}
