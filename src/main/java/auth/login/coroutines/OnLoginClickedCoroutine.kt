/*
 * Runs a login attempt: sets the loading state, calls the repository login, and collects the
 * result flow in the view model scope. On success it saves the session token and user, then emits
 * LoginClicked with the token. On failure a DataError becomes a message through AnalyticsLogger,
 * and the error is passed to LoginErrorCoroutine.
 */
package auth.login.coroutines

import androidx.lifecycle.viewModelScope
import api.DataError
import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import analytics.AnalyticsLogger
import kotlinx.coroutines.launch
import login.LoginEvent
import login.LoginState

suspend fun OnLoginClickedCoroutine(
	viewModel:LoginViewModel,
	email:String,
	password:String,
                                   )
{
	viewModel.uiState.value=LoginState(loading=true)

	val localSessionKey=viewModel.authRepository.getCurrentUser()
	
	// The stored user's id is sent as the username; with no stored user or id, an empty string is
	// sent.
	val loginResults=viewModel.authRepository
		.login(email=email,password=password,username=localSessionKey?.userId?.toString() ?: "")

	// The results are collected in a coroutine of their own, so this returns at once
	viewModel.viewModelScope.launch {
		loginResults.collect {loginResultContinuation->

			val loginError=loginResultContinuation.exceptionOrNull()
			
			if (loginError==null)
			{
				val user =loginResultContinuation.getOrNull()!!
			
				viewModel.viewModelScope.launch {
					viewModel.uiState.value=LoginState(loading=false)

					// A missing id is saved as 0 and a missing token as an empty string.
					viewModel.authRepository.saveSessionToken(user.userId?:0, user.securityToken ?: "")

					viewModel.authRepository.saveUser(user, );
					viewModel.eventChannel.send(LoginEvent.LoginClicked(user.securityToken))
				}
			}
			else
			{
				val error: Any? =
					if (loginError is DataError) AnalyticsLogger.getErrorMessage(loginError)
					else loginError

				viewModel.viewModelScope.launch { LoginErrorCoroutine(viewModel, error) }
			}
		}
	}
}
