/*
 * Keeps a service's foreground state in step with the player notification that media3's
 * PlayerNotificationManager posts and cancels.
 */
package app.player.notification

import android.app.Notification
import android.app.Service
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager

/** Keeps the service in the foreground while its playback notification is ongoing. */
@OptIn(UnstableApi::class)
class ServiceNotificationListener(private val service: Service) : PlayerNotificationManager.NotificationListener {
    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        // When a notification is not ongoing, the foreground state stays as it was.
        if (ongoing) service.startForeground(notificationId, notification)
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // Every cancellation, by the user or not, removes the notification and stops the service.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        service.stopSelf()
    }
}
