/*
 * A no-argument callback that launches GoToLoginCoroutine with the login view model in
 * viewModelScope, so the work is cancelled along with that scope.
 */
package app.register.ui

import androidx.lifecycle.viewModelScope
import auth.login.coroutines.GoToLoginCoroutine
import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import kotlinx.coroutines.launch

class LoginRetryAction(
    private val viewModel: LoginViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch { GoToLoginCoroutine(viewModel) }
    }
}
