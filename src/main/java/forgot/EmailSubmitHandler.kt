/*
 * Callable that launches the view model's forgot-password routine in viewModelScope for each
 * submitted email, tying that work to the model's lifetime.
 */
package forgot

import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.auth.login.ui.ForgotPasswordCoroutine
import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import kotlinx.coroutines.launch

class EmailSubmitHandler(private val model: LoginViewModel) : (String) -> Unit {
    override fun invoke(email: String) {
        model.viewModelScope.launch { model.ForgotPasswordCoroutine(email) }
    }
}
