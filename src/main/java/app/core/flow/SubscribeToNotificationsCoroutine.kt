/*
 * Sends the OneSignal user id, or an empty string when none is known, to the navigator's subscribe
 * flow. permissionState runs on each emission and on any exception.
 */
package app.core.flow

import com.onesignal.OneSignal

suspend fun subscribeToNotificationsCoroutine(handler: NotificationPermissionHandler) {
    try {
        val userID = OneSignal.getDeviceState()?.userId ?: ""
        handler.navigator?.apply {
            pushNotificationSubscribe(userID)
                .collect(SubscribeFlowCollector(handler))
        }
    } catch (e: Exception) {
        handler.permissionState?.invoke()
    }
}
