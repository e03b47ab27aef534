/*
 * The splash screen's state: a single loading flag, true by default.
 */
package splash

data class SplashUiState(
    val isLoading: Boolean = true
)
