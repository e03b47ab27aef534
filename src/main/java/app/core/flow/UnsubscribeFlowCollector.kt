/*
 * Collector that discards each emitted value and only invokes the handler's permissionState
 * callback when set.
 */
package app.core.flow

import kotlinx.coroutines.flow.FlowCollector

class UnsubscribeFlowCollector<T>(private val handler: NotificationPermissionHandler) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        handler.permissionState?.invoke()
    }
}
