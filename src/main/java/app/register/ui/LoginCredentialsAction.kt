/*
 * Adapts an email-and-password callback to the login view model: each call launches a coroutine in
 * viewModelScope that builds a SignUpClicked with the credentials and invokes it.
 */
package app.register.ui

import androidx.lifecycle.viewModelScope
import auth.login.coroutines.SignUpClicked
import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import kotlinx.coroutines.launch

class LoginCredentialsAction(
    private val viewModel: LoginViewModel
) : (String, String) -> Unit {

    override fun invoke(email: String, pass: String) {
        viewModel.viewModelScope.launch {
            SignUpClicked(
                viewModel = viewModel,
                email = email,
                password = pass
            )()
        }
    }
}
