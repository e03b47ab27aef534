/*
 * Runs the splash flow: after a three-second delay, updates the rate-prompt counters, then sends
 * exactly one navigation event.
 */
package splash

import com.ralvaren.ralvaren.app.feature.splash.ui.SplashViewModel
import splash.ViewEvent
import kotlinx.coroutines.delay

class ViewSplashCoroutine (
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke() {
        delay(3000)

        val user = viewModel.splashRepository.getCurrentUser()
        // A user whose userId is null counts as logged out, the same as no user.
        val isUserLogged = user?.userId != null

        viewModel.sessionManager.run {
            if (isRatePending()) {
                setRatePending(false)
                setShowRateOnExplore(true)
            } else {
                // With no pending rate, every fifth launch shows the prompt: a stored 4 becomes 5,
                // resets to 0 and sets the flag.
                val counter = getNegativeRateCount() + 1
                setNegativeRateCount(counter)
                if (counter >= 5) {
                    setNegativeRateCount(0)
                    setShowRateOnExplore(true)
                }
            }
        }

        // A logged user is redirected with the stored security token.
        if (isUserLogged) {
            viewModel.navigationEvents.send(
                ViewEvent.ViewEventUserRedirect(
                    viewModel.sessionManager.getSecurityToken()
                )
            )
        } else {
            viewModel.navigationEvents.send(ViewEvent.ViewEventNoUser)
        }

    }
}
