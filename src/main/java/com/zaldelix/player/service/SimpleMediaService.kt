package com.zaldelix.player.service

import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.player.notification.PlaybackNotificationManager

/**
 * Plays the tour's stories: one ExoPlayer in a media session that controllers connect to, with
 * the playback notification. The "clear_player" action stops it and empties its queue.
 */
@OptIn(UnstableApi::class)
class SimpleMediaService : MediaSessionService() {
    lateinit var player: ExoPlayer
    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        player = ExoPlayer.Builder(this).build()
        val session = MediaSession.Builder(this, player).build()
        mediaSession = session
        PlaybackNotificationManager(this, player).updateMediaNotification(this, session)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "clear_player") {
            player.stop()
            player.clearMediaItems()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        super.onDestroy()
    }
}
