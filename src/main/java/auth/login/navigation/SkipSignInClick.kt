/*
 * Handles the skip-sign-in tap by logging an analytics event, then launching the view model's skip
 * flow in its scope.
 */
package auth.login.navigation

import analytics.AnalyticsLogger
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import auth.login.coroutines.SkipLoginClicked
import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import kotlinx.coroutines.launch

/** Fires the skip-sign-in analytics and delegates to [LoginViewModel]. */
internal class SkipSignInClick(
    private val context: Context,
    private val viewModel: LoginViewModel,
) : () -> Unit {

    override fun invoke() {
        // Logged synchronously before the coroutine starts, with state and auth_method sent as
        // empty strings.
        AnalyticsLogger.logEvent(context, "click_skipsignin_button", bundleOf("screen_name" to "login_page", "state" to "", "auth_method" to ""))
        // Cancelled together with the view model's scope.
        viewModel.viewModelScope.launch { SkipLoginClicked(viewModel)() }
    }
}
