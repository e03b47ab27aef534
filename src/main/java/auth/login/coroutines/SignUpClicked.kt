/*
 * Runs sign-up for the given email and password and reports the outcome through the view model's
 * shared `uiState` and `eventChannel`. The view model is passed in, so this class only reads and
 * writes its state and repository. Calling `invoke` sets loading first, asks the repository for a
 * result flow, and then collects it in `viewModelScope`. Each success or failure result turns
 * loading off and sends one `LoginEvent`.
 */
package auth.login.coroutines

import analytics.AnalyticsLogger
import api.DataError
import app.core.ui.ToastData
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import kotlinx.coroutines.launch
import login.LoginEvent
import login.LoginState

class SignUpClicked (
    private val viewModel : LoginViewModel,
    private val email : String,
    private val password : String
) {
    suspend operator fun invoke(){
        // The whole state is replaced, not copied, so any other fields go back to `LoginState`
        // defaults while the request runs.
        viewModel.uiState.value = LoginState(loading = true)
        // The current user's id, if there is one, is sent as the `username` argument; when the
        // user or id is null, the empty string is passed.
        val token = if (viewModel.authRepository.getCurrentUser()?.userId != null) viewModel.authRepository.getCurrentUser()?.userId.toString() else ""
        val signUpFlow = viewModel.authRepository.signUp(email = email, password = password, username = token)

        // Collection runs in its own coroutine in `viewModelScope`, so `invoke` returns before any
        // result arrives, and collection is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            signUpFlow.collect { result ->
                result.fold(
                    onSuccess = { user ->
                        viewModel.viewModelScope.launch {
                            // Each result is handled in a separate launched coroutine, so
                            // collection does not wait for the saves and the send below.
                            viewModel.uiState.value = LoginState(loading = false)
                            val deviceToken = user.securityToken ?: ""
                            // A null `userId` is stored as 0 and a null `securityToken` as the
                            // empty string, so the session is saved even when fields are missing.
                            viewModel.authRepository.saveSessionToken(user.userId ?: 0, deviceToken)
                            viewModel.authRepository.saveUser(user)
                            // The event goes out only after both saves have finished, so a
                            // listener reacting to `RegisterSuccess` can read the saved user.
                            viewModel.eventChannel.send(LoginEvent.RegisterSuccess)
                        }
                    },
                    onFailure = { error ->
                        if (error is DataError) {
                            // The message is resolved before launching; a `String` result goes out
                            // as `Error`, and any other type falls back to the generic
                            // `UnknownError` toast.
                            val errorData = AnalyticsLogger.getErrorMessage(error)
                            viewModel.viewModelScope.launch {
                                viewModel.uiState.value = LoginState(loading = false)
                                when (errorData) {
                                    is String -> {
                                        viewModel.eventChannel.send(LoginEvent.Error(ToastData(description = errorData)))
                                    }
                                    else -> {
                                        val errorMessage = "An unknown error occurred. Please try again."
                                        viewModel.eventChannel.send(LoginEvent.UnknownError(ToastData(description = errorMessage)))
                                    }
                                }
                            }
                        } else {
                            viewModel.viewModelScope.launch {
                                viewModel.uiState.value = LoginState(loading = false)
                                when (val errorData: Any = error) {
                                    is String -> {
                                        val errorMessage = "An account with this email address already exists. If this is your email, please sign in or reset your password if you've forgotten it. "
                                        viewModel.eventChannel.send(LoginEvent.Error(ToastData(description = errorMessage)))
                                    }
                                    else -> {
                                        val errorMessage = "An unknown error occurred. Please try again."
                                        viewModel.eventChannel.send(LoginEvent.UnknownError(ToastData(description = errorMessage)))
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
