/*
 * Serves destinations as a cold flow: each collection reads the session token, requests
 * destinations for the "Android" platform and emits the ResponseMapper result. Exceptions from
 * those steps are caught and emitted through ApiErrorMapper instead of thrown.
 */
package app.cache

import api.ApiErrorMapper
import api.ApiService
import app.session.ResponseMapper
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.DestinationsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Manages explore-related data.
 */
class ExploreDataRepository(
    apiServiceApp: ApiService,
    private val sessionManager: app.session.UserSessionStore
) : explore.state.ExploreRepository {
    
    private val apiService: ApiService = apiServiceApp

    /**
     * Retrieves available destinations.
     * Failures are emitted as failed results instead of being thrown.
     */
    override fun getDestinations(): Flow<Result<DestinationsResponse>> {
        return flow {
            // Read inside the builder, so every collection uses the token the session holds at
            // that moment.
            val securityToken = sessionManager.getSecurityToken()
            val rawResponse = apiService.getDestinations(
                securityToken,
                "Android"
            )
            val handled = ResponseMapper.transformResponse(rawResponse) { response -> response }
            emit(handled)
        }.catch { exception ->
            val handled = ApiErrorMapper<DestinationsResponse>().fromException(exception)
            emit(handled)
        }
    }
}
