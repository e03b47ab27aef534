package app.core.flow

import kotlinx.coroutines.delay

/**
 * Should be called when app returns to foreground
 */
suspend fun onAppResumedCoroutine(
    manager: NetworkReconnectionManager
) {
    delay(1000)
    // Unlike refreshNetworkServicesCoroutine, exceptions here are not caught.
    manager.connectivityObserver.refresh()
}
