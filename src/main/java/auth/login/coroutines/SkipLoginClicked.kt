/*
 * Asks the repository to skip login, then stores the returned user and session and signals the
 * screen to proceed, using the same result handling as sign-up. Collection runs in
 * `viewModelScope`, so `invoke` returns at once and results are handled later. Unlike sign-up, it
 * never sets loading to true; each result only sets it to false.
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

class SkipLoginClicked(
    private val viewModel : LoginViewModel
) {
    suspend operator fun invoke(){
        val skipLoginFlow = viewModel.authRepository.skipLogin()
        viewModel.viewModelScope.launch {
            skipLoginFlow.collect { result ->
                result.fold(
                    onSuccess = { user ->
                        viewModel.viewModelScope.launch {
                            viewModel.uiState.value = LoginState(loading = false)
                            val deviceToken = user.securityToken ?: ""
                            // Missing fields fall back to 0 for the id and the empty string for
                            // the token before saving.
                            viewModel.authRepository.saveSessionToken(user.userId ?: 0, deviceToken)
                            viewModel.authRepository.saveUser(user)
                            // The event carries `user.securityToken` as returned, which may be
                            // null, not the defaulted `deviceToken` that was saved.
                            viewModel.eventChannel.send(LoginEvent.LoginClicked(token = user.securityToken))
                        }
                    },
                    onFailure = { error ->
                        if (error is DataError) {
                            // `getErrorMessage` picks the outcome. A `String` becomes an `Error`
                            // toast with that text; anything else becomes the generic
                            // unknown-error toast.
                            val errorData = AnalyticsLogger.getErrorMessage(error)
                            viewModel.viewModelScope.launch {
                                viewModel.uiState.value = LoginState(loading = false)
                                when (errorData) {
                                    is String -> viewModel.eventChannel.send(LoginEvent.Error(ToastData(description = errorData)))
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
                                    is String -> viewModel.eventChannel.send(LoginEvent.Error(ToastData(description = errorData)))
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
