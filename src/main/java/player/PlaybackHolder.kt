/*
 * ExoPlayer callbacks reach this Player.Listener, and each one goes through emit. emit writes the
 * latest event to playerState and also pushes it to playerEvents. While audio plays, a coroutine
 * on the main dispatcher polls the position. The public flags are set by dispatch and by the
 * callbacks, and callers may read them at any time.
 */
package player

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.helpers.CurrentTour
import app.playback.holder.PlaybackAction
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app's one audio player (SimpleMediaService wraps it in a media session for the notification):
 * the map screen's actions go in through dispatch, the player's state comes out as playerEvents, and
 * the queued story now playing as selectionFlow (its 1-based story and item positions in the tour).
 */
@Singleton
class PlaybackHolder @Inject constructor(@ApplicationContext context: Context) : Player.Listener {
    /**
     * The 10 s increments set how far seekBack and seekForward jump for the Started and Finished
     * actions.
     */
    val controller: ExoPlayer = ExoPlayer.Builder(context)
        .setSeekBackIncrementMs(10_000).setSeekForwardIncrementMs(10_000).build()
    /**
     * Set true on STATE_READY and false on STATE_IDLE; STATE_ENDED leaves it unchanged.
     */
    var isPrepared = false
    /**
     * Set by every play request and never cleared in this class.
     */
    var isPlayingRequested = false
    /**
     * Raised by a Progress seek and lowered when the player reports STATE_READY again.
     */
    var isSeeking = false
    var isCompleted = false
    val playerState = MutableStateFlow<PlayerEvent>(PlayerEvent.Idle)
    /**
     * The buffer of 16 lets tryEmit succeed without suspending while collectors lag. With no
     * collector the event is simply dropped, and playerState still holds it.
     */
    val playerEvents = MutableSharedFlow<PlayerEvent>(extraBufferCapacity = 16)
    /**
     * Stays at (-1, -1) until a media item transition matches an item and a story of the current
     * tour.
     */
    val selectionFlow = MutableStateFlow(-1 to -1)
    private val scope = CoroutineScope(Dispatchers.Main)
    private var progressJob: Job? = null

    init {
        // Registered at construction, so callbacks arrive from the first media item onward.
        controller.addListener(this)
    }

    fun dispatch(action: PlaybackAction) {
        when (action) {
            PlaybackAction.Started -> controller.seekBack()
            PlaybackAction.Finished -> controller.seekForward()
            PlaybackAction.Resumed -> if (controller.isPlaying) controller.pause() else play()
            PlaybackAction.Paused, PlaybackAction.Start -> play()
            PlaybackAction.Cancelled -> controller.pause()
            is PlaybackAction.Progress -> {
                isSeeking = true
                // The fraction scales the duration, e.g. 0.25 of a 200000 ms track seeks to 50000
                // ms.
                controller.seekTo((controller.duration * action.progress).toLong())
            }
            PlaybackAction.Completed -> isCompleted = true
            // StoryChanged steps back to the previous queued item, and Next steps forward.
            PlaybackAction.StoryChanged -> controller.seekToPreviousMediaItem()
            PlaybackAction.Next -> controller.seekToNextMediaItem()
        }
    }

    private fun play() {
        isPlayingRequested = true
        controller.play()
    }

    /** Stops the progress updates. */
    fun release() {
        // Only the polling loop stops; the player and its listener stay in place.
        progressJob?.cancel()
    }

    private fun emit(event: PlayerEvent) {
        playerState.value = event
        // tryEmit never suspends, so emit can run inside the synchronous listener callbacks.
        playerEvents.tryEmit(event)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                isPrepared = true
                isSeeking = false
                emit(PlayerEvent.Duration(controller.duration))
            }
            Player.STATE_ENDED -> emit(PlayerEvent.Completed(controller.currentPosition))
            Player.STATE_IDLE -> {
                isPrepared = false
                emit(PlayerEvent.Idle)
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        emit(PlayerEvent.Playing(isPlaying))
        // Cancelling first keeps at most one polling loop alive. A pause ends polling without
        // starting a new loop.
        progressJob?.cancel()
        if (isPlaying) progressJob = scope.launch {
            while (true) {
                emit(PlayerEvent.Progress(controller.currentPosition))
                // With a 500 ms delay, a 60 s clip yields about 120 Progress events.
                delay(500)
            }
        }
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // Seeks and item changes report the new position at once instead of waiting for the next
        // poll.
        emit(PlayerEvent.Progress(newPosition.positionMs))
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        val extras = mediaItem?.mediaMetadata?.extras ?: return
        val items = CurrentTour.tour?.items.orEmpty()
        // A missing extra reads as -1.
        val itemIndex = items.indexOfFirst { it.id == extras.getInt("item_id", -1) }
        val storyIndex = items.getOrNull(itemIndex)?.stories.orEmpty().indexOfFirst { it.id == extras.getInt("story_id", -1) }
        // Positions become 1-based with the story first, e.g. itemIndex 2 and storyIndex 0 give
        // (1, 3). If either lookup fails, the previous selection is kept.
        if (itemIndex != -1 && storyIndex != -1) selectionFlow.value = storyIndex + 1 to itemIndex + 1
    }
}
