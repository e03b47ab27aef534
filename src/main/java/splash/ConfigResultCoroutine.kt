/*
 * Ends the splash load after a config failure. It clears the stored config, turns off loading
 * without touching other UI state, and sends one event to the screen.
 */
package splash

import app.core.ui.ToastData
import splash.ViewEvent.ViewEventError
import splash.ViewEvent.ViewEventToast
import com.ralvaren.ralvaren.app.feature.splash.ui.SplashViewModel

internal suspend fun SplashViewModel.configResultCoroutine(result : Any?) {
    splashRepository.clearConfig(null)
    // Stop loading, keeping the rest of the state
    uiState.value = uiState.value.copy(
        isLoading = false
    )
    // Only a String result becomes the toast text. Anything else, including null, sends an error
    // event with a fixed message.
    val toastData = if (result is String)  ViewEventToast(toast=ToastData(description = result)) else
        ViewEventError(toast=ToastData(description = "An unknown error occurred. Please try again."))
    navigationEvents.send(
        toastData
    )
}
