/*
 * Suspends while collecting connectivity updates into isSessionActive through the collector.
 */
package splash

import com.ralvaren.ralvaren.app.feature.splash.ui.SplashViewModel

internal suspend fun SplashViewModel.connectivityCoroutine() {
    val collector = ConnectivityCollector(this)
    connectivityObserver.observe().collect(collector)
}
