/*
 * Defines the login screen's events as a sealed hierarchy, so a when over LoginEvent can be
 * exhaustive. Events without payloads are data objects, while the others carry a toast, a modal, a
 * URL or optional strings.
 */
package login

import app.core.ui.ModalData
import app.core.ui.ToastData

sealed class LoginEvent {
    data class Error(val toast: ToastData) : LoginEvent()
    data class UnknownError(val toast: ToastData) : LoginEvent()
    data object NavigateToRegister : LoginEvent()
    data object NavigateToLogin : LoginEvent()
    data object RegisterSuccess : LoginEvent()
    /**
     * Both token and autoOpen default to null, so LoginClicked() needs no arguments.
     */
    data class LoginClicked(val token: String? = null, val autoOpen: String? = null) : LoginEvent()
    data object ForgotPasswordClicked : LoginEvent()
    data class ForgotPasswordEmailValid(val modal: ModalData) : LoginEvent()
    data class ForgotPasswordEmailDoesNotExist(val modal: ModalData) : LoginEvent()
    data object OpenWebViewPrivacyPolicy : LoginEvent()
    data object OpenWebViewTermsAndConditions : LoginEvent()
    data class GoToPrivacyPolicy(val url: String) : LoginEvent()
    data class GoToTermsAndConditions(val url: String) : LoginEvent()
    data object SignUpClicked : LoginEvent()
}
