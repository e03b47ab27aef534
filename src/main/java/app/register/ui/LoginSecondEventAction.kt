/*
 * A no-argument callback that asks the login view model to open the privacy-policy web view.
 */
package app.register.ui

import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel

class LoginSecondEventAction(
    private val viewModel: LoginViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(
            login.LoginEvent.OpenWebViewPrivacyPolicy
        )
    }
}
