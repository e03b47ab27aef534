package app.core.flow

import com.onesignal.R1_2

suspend fun subscribeToNotificationsCoroutine(handler: NotificationPromptManager) {
    try {
        // When the lookup returns null, subscription still proceeds with an empty ID.
        val userID = R1_2.l()?.a ?: ""
        handler.navigator?.apply {
            subscribe(userID)
                .collect(SubscribeFlowCollector(handler))
        }
    } catch (e: Exception) {
        // Failures still invoke the permission callback.
        handler.permissionState?.invoke()
    }
}
