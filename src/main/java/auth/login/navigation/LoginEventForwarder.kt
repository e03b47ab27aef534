/*
 * Passes each login event unchanged to the view model, usable wherever a (LoginEvent) -> Unit
 * callback is expected.
 */
package auth.login.navigation

import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import login.LoginEvent

/**
 * Forwards all [LoginEvent]s to [viewModel].
 */
internal class LoginEventForwarder(
    private val viewModel: LoginViewModel,
) : (LoginEvent) -> Unit {

    override fun invoke(event: LoginEvent) {
        viewModel.onEvent(event)
    }
}
