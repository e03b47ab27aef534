/*
 * Sends the navigate-to-login event through the view model's event channel, suspending until
 * accepted.
 */
package auth.login.coroutines

import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import login.LoginEvent

suspend fun GoToLoginCoroutine(viewModel:LoginViewModel)
{
	viewModel.eventChannel.send(LoginEvent.NavigateToLogin)
}
