/*
 * Waits one second, then asks the activity's connectivity observer to refresh; any exception,
 * including cancellation during the delay, is caught and logged.
 */
package app.core.flow

import com.ralvaren.ralvaren.app.core.MainActivity
import kotlinx.coroutines.delay
import timber.log.Timber as Logger

/**
 * Force refresh of network-dependent services
 */
suspend fun refreshNetworkServicesCoroutine(
    activity: MainActivity
) {
    try {
        delay(1000)

        activity.connectivityObserver.refresh()

        Logger.d("Network-dependent services refreshed successfully")
    } catch (e: Exception) {
        Logger.e(e, "Error refreshing network-dependent services")
    }
}
