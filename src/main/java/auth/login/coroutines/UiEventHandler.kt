/*
 * Maps one incoming `LoginEvent` to the event sent on the view model's `eventChannel`. Most cases
 * forward the same event, and the two web-view cases first look up a URL from the repository's app
 * config. Events not listed are ignored.
 */
package auth.login.coroutines

import com.ralvaren.ralvaren.app.feature.auth.login.ui.LoginViewModel
import login.LoginEvent

class UiEventHandler (
    private val action: LoginEvent,
    private val viewModel : LoginViewModel
) {
    suspend operator fun invoke(){

        /// Handle UI events
        when (action) {
            is LoginEvent.LoginClicked -> {
                viewModel.eventChannel.send(LoginEvent.LoginClicked(token = action.token))
            }
            is LoginEvent.OpenWebViewTermsAndConditions -> {

                // The terms URL is read from app config each time the event is handled, so the
                // latest config value is used.
                val termsUrl = viewModel.authRepository.getAppConfig().termsAndConditionsUrl
                viewModel.eventChannel.send(LoginEvent.GoToTermsAndConditions(url = termsUrl))
            }
            is LoginEvent.OpenWebViewPrivacyPolicy -> {
                val privacyUrl = viewModel.authRepository.getAppConfig().privacyPolicyUrl
                viewModel.eventChannel.send(LoginEvent.GoToPrivacyPolicy(url = privacyUrl))
            }
            // These two cases match by equality rather than `is`, and the same event is sent on
            // unchanged.
            LoginEvent.ForgotPasswordClicked -> { viewModel.eventChannel.send(LoginEvent.ForgotPasswordClicked) }
            LoginEvent.NavigateToRegister -> viewModel.eventChannel.send(LoginEvent.NavigateToRegister)
            else -> {}
        }
    }
}
