package splash

import com.ralvaren.ralvaren.app.feature.splash.ui.SplashViewModel

internal suspend fun SplashViewModel.configResultCoroutine(result : Any?) {
    // Stored config is cleared before the failure is reported.
    splashRepository.clearConfig(null)
    // Stop loading, keeping the rest of the state
    uiState.value = uiState.value.copy(
        isLoading = false
    )
    // Only a String result is shown as its own text; anything else shows the generic message.
    val toastData = if (result is String)  ViewEventToast(toast=ToastData(message = result)) else
        ViewEventError(toast=ToastData(message = "An unknown error occurred. Please try again."))
    eventChannel.send(
        toastData
    )
}
