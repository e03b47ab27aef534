/*
 * Mirrors connectivity into the view model's isSessionActive flag. The flag is true only while the
 * status is Available, and false for any other emitted status.
 */
package splash

import network.ConnectivityObserver.ConnectivityStatus
import com.ralvaren.ralvaren.app.feature.splash.ui.SplashViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectivityCollector(
    private val viewModel: SplashViewModel
) : FlowCollector<ConnectivityStatus> {
    override suspend fun emit(value: ConnectivityStatus) {
        viewModel.isSessionActive =  value == ConnectivityStatus.Available
    }
}
