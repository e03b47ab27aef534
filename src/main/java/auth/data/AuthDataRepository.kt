package auth.data

import api.ApiErrorMapper
import api.ApiService
import com.ralvaren.ralvaren.app.feature.auth.domain.model.login.LoginRequest
import com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem.User
import com.ralvaren.ralvaren.app.feature.auth.domain.model.resetPassword.ResetPasswordRequest
import com.ralvaren.ralvaren.app.feature.auth.domain.model.signUp.SignUpRequest
import com.ralvaren.ralvaren.app.feature.auth.domain.model.skipLogin.SkipLoginRequest
import com.ralvaren.ralvaren.app.feature.auth.domain.repository.AuthRepository
import app.profile.ConfigModel
import app.session.ResponseMapper
import app.session.UserSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Implementación unificada de autenticación y sesión local.
 */
class AuthDataRepository(
    private val apiService: ApiService,
    private val sessionManager: UserSessionStore
) : AuthRepository {

    /** Obtiene el usuario actual desde la sesión local. */
    override fun getCurrentUser(): User? {
        val userData = sessionManager.getUser()
        return userData
    }

    /** Persiste los datos del usuario en la sesión local. */
    override fun saveUser(userData: User) {
        sessionManager.saveUser(userData)
    }

    /**
     * Devuelve la configuración de la app guardada en la sesión local.
     */
    override fun getAppConfig(): ConfigModel {
        // A new ConfigModel is built on every call, so it reflects the stored session values at
        // that moment.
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

    /**
     * Crea una sesión genérica con el deviceId del dispositivo.
     */
    override fun skipLogin(): Flow<Result<User>> {
        // The flow is cold, so the device id is read and the request sent on each collection, not
        // when skipLogin is called.
        return flow {
            val deviceId = sessionManager.getDeviceId()
            val request = SkipLoginRequest(deviceId = deviceId)
            // Any exception thrown in this block is caught below and emitted as a failed Result,
            // so collectors get a value instead of a thrown error.
            val response = apiService.deviceLogin(request)
            // The identity transform passes the body through unchanged, so the API's response type
            // must already be User.
            emit(
                ResponseMapper.transformResponse(
                    response = response,
                    transform = { response -> response }
                )
            )
        }.catch { exception ->
            emit(ApiErrorMapper<User>().fromException(exception))
        }
    }

    /**
     * Registra un nuevo usuario y propaga el mismo modelo de usuario usado por el resto de la app.
     */
    override fun signUp(email: String, password: String, username: String?): Flow<Result<User>> {
        return flow {
            val request = SignUpRequest(sessionManager.getDeviceId(), email, password, username)
            val response = apiService.registerUser(request)

            emit(
                ResponseMapper.transformResponse(
                    response = response,
                    transform = { response -> response }
                )
            )
        }.catch { exception ->
            emit(ApiErrorMapper<User>().fromException(exception))
        }
    }

    /**
     * Envía la solicitud de recuperación de contraseña.
     */
    override fun resetPassword(email: String): Flow<Result<Unit>> {
        // Unlike the other calls, errors here are emitted as the raw exception, without going
        // through ApiErrorMapper.
        return flow {
            val request = ResetPasswordRequest(email)
            // resetPassword es suspendida, así que dentro del flow
            val response = apiService.resetPassword(request)

            // Success depends on the HTTP status alone. Any response body is ignored and the
            // caller gets Unit.
            if (response.isSuccessful) {
                emit(Result.success(Unit))
            } else {
                // A non-2xx reply becomes a failure whose message is the raw error body text. The
                // fixed message is used only when there is no error body.
                emit(Result.failure(Exception(response.errorBody()?.string() ?: "Error en el servidor")))
            }
        }.catch { exception ->
            // Captura cualquier error del flujo
            emit(Result.failure(exception))
        }
    }

    /** Guarda el clientId y el securityToken en la sesión local. */
    override fun saveSessionToken(clientId: Int, securityToken: String?) {
        sessionManager.saveSecurityToken(clientId, securityToken)
    }

    /**
     * Autentica al usuario usando correo o usuario y devuelve el usuario unificado.
     */
    override fun login(email: String, password: String, username: String?): Flow<Result<User>> {
        // As with skipLogin, nothing is requested until the flow is collected.
        return flow {
            // Construimos el request con todos los campos
            val loginRequest = LoginRequest(
                email = email,
                mobileUserId = username,
                password = password,
                deviceId = sessionManager.getDeviceId()
            )

            val response = apiService.login(loginRequest)

            emit(
                ResponseMapper.transformResponse(
                    response = response,
                    transform = { response -> response }
                )
            )
        }.catch { exception ->
            emit(ApiErrorMapper<User>().fromException(exception))
        }
    }
}
