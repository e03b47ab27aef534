/*
 * A no-argument callback that asks the login view model to open the terms-and-conditions web view.
 */
package app.register.ui

import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel

class LoginFirstEventAction  (
    private val viewModel: LoginViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(
            login.LoginEvent.OpenWebViewTermsAndConditions
        )
    }
}
