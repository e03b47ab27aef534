/*
 * Network calls return a Flow of Result, so a collector can tell success from failure in one
 * emitted value. Session reads and writes are plain synchronous calls.
 */
package com.ralvaren.ralvaren.app.feature.auth.domain.repository

import app.profile.ConfigModel
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User
import kotlinx.coroutines.flow.Flow

/** Sign-in against the backend and the signed-in user kept in the local session. */
interface AuthRepository {
    /**
     * The nullable return leaves each caller to handle the case where no user is signed in.
     */
    fun getCurrentUser(): User?
    fun saveUser(userData: User)
    fun getAppConfig(): ConfigModel
    fun skipLogin(): Flow<Result<User>>
    fun signUp(email: String, password: String, username: String?): Flow<Result<User>>
    fun resetPassword(email: String): Flow<Result<Unit>>
    fun saveSessionToken(clientId: Int, securityToken: String?)
    fun login(email: String, password: String, username: String?): Flow<Result<User>>
}
