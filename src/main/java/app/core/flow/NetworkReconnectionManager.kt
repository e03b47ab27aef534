/*
 * Holds mutable state shared by the connectivity collector and coroutines: the launch scope, the
 * reconnection callback, the last connected time and the disconnection flag.
 */
package app.core.flow

import androidx.lifecycle.LifecycleCoroutineScope
import network.ConnectivityObserver

/**
 * Handles network reconnection events and triggers appropriate callbacks
 */
class NetworkReconnectionManager(
    val connectivityObserver: ConnectivityObserver
) {
    var lifecycleOwner: LifecycleCoroutineScope? = null
    var onReconnected: (() -> Unit)? = null
    var lastConnectedAt: Long = System.currentTimeMillis()
    var wasDisconnected: Boolean = false
    var isActive: Boolean = false

    companion object
}
