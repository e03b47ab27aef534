/*
 * Ends a failed login by clearing the loading state, then emitting an error toast event chosen by
 * the error's type.
 */
package auth.login.coroutines

import app.core.ui.ToastData
import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import login.LoginEvent
import login.LoginState

suspend fun LoginErrorCoroutine(
	viewModel:LoginViewModel,
	error:Any?
                               )
{
	// Loading is reset before sending, so the state is updated even if send suspends.
	viewModel.uiState.value=LoginState(loading=false)

	// A String error means bad credentials; null or any other value gets the generic unknown-error
	// event.
	when (error)
	{
		is String->{
			viewModel.eventChannel.send(LoginEvent.Error(ToastData(description="Email or password is incorrect.")))
		}
		
		else->{
			viewModel.eventChannel.send(
				LoginEvent.UnknownError(
					ToastData(description="An unknown error occurred. Please try again.")
				                            )
			                         )
		}
	}
}
