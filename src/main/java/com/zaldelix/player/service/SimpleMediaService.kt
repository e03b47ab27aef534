package com.zaldelix.player.service

import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.player.notification.PlaybackNotificationManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import player.PlaybackHolder

/**
 * Plays the tour's stories: the app's one ExoPlayer (PlaybackHolder, which the map screen drives)
 * in a media session that controllers connect to, with the playback notification. The
 * "clear_player" action stops it and empties its queue.
 */
@OptIn(UnstableApi::class)
@AndroidEntryPoint(MediaSessionService::class)
class SimpleMediaService : Hilt_SimpleMediaService() {
    @Inject lateinit var playbackHolder: PlaybackHolder
    lateinit var player: ExoPlayer
    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        player = playbackHolder.controller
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
        // The player outlives the service: the map screen keeps driving it.
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }
}
