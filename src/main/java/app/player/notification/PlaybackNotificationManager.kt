/*
 * Sets up a high-importance notification channel when constructed, then offers two notifications
 * on it: a fixed "tour in progress" notification and a media3 player notification bound to the
 * ExoPlayer and MediaSession. The player notification gets its title, text and artwork from
 * PlayerNotificationAdapter and its notification events go to ServiceNotificationListener for the
 * given service. Its tap opens SdkActivity with the CurrentTour ids read at the moment
 * updateMediaNotification runs. The channel is created in init, so it exists before either method
 * builds a notification for it.
 */
package app.player.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.annotation.OptIn
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager
import com.ralvaren.ralvaren.R
import com.zaldelix.core.presentation.SdkActivity
import com.zaldelix.player.service.SimpleMediaService
import app.helpers.CurrentTour

@OptIn(UnstableApi::class)
class PlaybackNotificationManager(
    private val context: Context,
    private val player: ExoPlayer
) {
    private val notificationManager = NotificationManagerCompat.from(context)
    /**
     * Id under which PlayerNotificationManager posts; posting again with the same id replaces the
     * earlier notification instead of adding one.
     */
    private var notificationId = 200


    init {
        // Re-creating a channel whose id already exists does not change its importance, so
        // IMPORTANCE_HIGH only applies the first time this id is registered.
        val channel = NotificationChannel(
            CHANNEL_ID,
            "notification channel 1",
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Returns a notification with fixed text, no tap intent and no controls; the caller must post
     * it, and setOngoing keeps the user from swiping it away.
     */
    fun buildNotification(): Notification {
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.music_stand)
            .setContentTitle("Audio Tour")
            .setContentText("Tour in progress")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setColor(Color.WHITE)
            .setOngoing(true) // Start as ongoing
            .build()
    }

    private fun createContentIntent(): PendingIntent {
        // NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP reuses an existing
        // SdkActivity by closing activities above it.
        val intent = Intent(context, SdkActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            putExtra("productId", CurrentTour.productId)
            putExtra("productLangId", CurrentTour.productLangId)
            putExtra("openMapDirectly", true)
            putExtra("fromNotification", true)
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, each call replaces the extras of the one
        // existing PendingIntent with CurrentTour's current ids.
        return PendingIntent.getActivity(
            context, 
            0, 
            intent, 
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun  updateMediaNotification(service: SimpleMediaService, mediaSession: MediaSession) {
        try{
        // Each call builds a new manager with the same id and channel, and the content intent is
        // created now, so it holds the CurrentTour ids of this call.
        val playerNotificationManager = PlayerNotificationManager.Builder(
            context,
            notificationId,
            CHANNEL_ID
        ).setMediaDescriptionAdapter(PlayerNotificationAdapter(context, createContentIntent()))
            .setSmallIconResourceId(R.drawable.music_stand)
            .setNotificationListener(ServiceNotificationListener(service))

            .build().apply {
                // Links the notification to the session so the system media controls use this
                // session.
                setMediaSessionToken(mediaSession.sessionCompatToken)
                setUseFastForwardActionInCompactView(true)
                setUseRewindActionInCompactView(true)
                setUseNextActionInCompactView(true)
                setUsePreviousActionInCompactView(true)
                setColor(Color.WHITE)
            }
        // Attaching the player comes after all settings, so the first posted notification already
        // has these actions, token and color.
        playerNotificationManager.setPlayer(player)

        }catch (e: Exception) {
            Log.e("MediaNotification", "Error setting up player notification", e)
            // Logs and then rethrows, so the caller still sees the failure.
            throw e
        }
    }

    companion object {
        private const val CHANNEL_ID = "notification channel id 1"
    }
}
