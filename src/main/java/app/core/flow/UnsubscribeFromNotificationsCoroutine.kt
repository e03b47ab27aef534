/*
 * Collects the navigator's unsubscribe flow, calling permissionState on each emission and on any
 * exception; a null navigator does nothing.
 */
package app.core.flow

suspend fun unsubscribeFromNotificationsCoroutine(handler: NotificationPermissionHandler) {
    try {
        handler.navigator?.apply {
            pushNotificationUnsubscribe()
                .collect(UnsubscribeFlowCollector(handler))
        }
    } catch (e: Exception) {
        handler.permissionState?.invoke()
    }
}
