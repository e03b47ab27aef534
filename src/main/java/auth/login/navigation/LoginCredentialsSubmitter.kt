package auth.login.navigation

import androidx.lifecycle.viewModelScope
import auth.login.coroutines.OnLoginClickedCoroutine
import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import kotlinx.coroutines.launch

/**
 * Starts the login with the entered credentials in the scope of [LoginViewModel].
 */
internal class LoginCredentialsSubmitter(
    private val viewModel: LoginViewModel,
) : (String, String) -> Unit {

    override fun invoke(email: String, password: String) {
        // Launched in viewModelScope, so the login work is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch { OnLoginClickedCoroutine(viewModel, email, password) }
    }
}
