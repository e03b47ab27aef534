/*
 * Suspends while collecting connectivity statuses, dropping consecutive repeats so each real
 * change reaches ConnectivityCollector once.
 */
package app.core.flow

import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Initialize the reconnection observer
 */
suspend fun initializeReconnectionCoroutine(
    manager: NetworkReconnectionManager,
) {
    manager.connectivityObserver.observe()
        .distinctUntilChanged()
        .collect(ConnectivityCollector(manager))
}
