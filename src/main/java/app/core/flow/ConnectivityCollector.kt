/*
 * Consumes connectivity status changes and turns an Unavailable followed by an Available into one
 * delayed reconnection callback, keeping its memory of past drops in the shared manager fields.
 */
package app.core.flow

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import network.ConnectivityObserver

class ConnectivityCollector(
    private val manager: NetworkReconnectionManager
) : FlowCollector<ConnectivityObserver.ConnectivityStatus> {
    override suspend fun emit(value: ConnectivityObserver.ConnectivityStatus) {
        Log.d("NetworkReconnectionManager", "Connectivity changed to: $value")

        when (value) {
            ConnectivityObserver.ConnectivityStatus.Available -> {
                // Only an Available that follows a recorded drop launches the handler, so the
                // first Available after start does nothing; with no scope set, the callback is
                // skipped.
                if (manager.wasDisconnected) {
                    Log.i("NetworkReconnectionManager", "Network reconnected after being disconnected")
                    Log.i("NetworkReconnectionManager", "Handling network reconnection")
                    manager.lifecycleOwner?.launch {
                        handleReconnectionCoroutine(manager)
                    }
                }
                // Reset after the check, so another drop must be seen before the next reconnection
                // fires.
                manager.wasDisconnected = false
                manager.lastConnectedAt = System.currentTimeMillis()
            }
            ConnectivityObserver.ConnectivityStatus.Unavailable -> {
                Log.w("NetworkReconnectionManager", "Network became unavailable")
                manager.wasDisconnected = true
            }
            else -> {}
        }
    }
}
