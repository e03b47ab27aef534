/*
 * Waits two seconds after a reconnection, then runs the manager's onReconnected callback if one is
 * set.
 */
package app.core.flow

import android.util.Log
import kotlinx.coroutines.delay

/**
 * Handle the actual reconnection event
 */
suspend fun handleReconnectionCoroutine(
    manager: NetworkReconnectionManager
) {
    delay(2000)

    Log.d("NetworkReconnectionManager", "Executing reconnection callback")
    manager.onReconnected?.invoke()

}
