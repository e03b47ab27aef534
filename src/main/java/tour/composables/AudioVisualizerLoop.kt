package tour.composables

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Refreshes the bar heights every 180 ms; only playing audio gets random heights.
suspend fun AudioVisualizerLoop(
    playbackState: PlaybackState,
    barCount: Int,
    heights: MutableState<List<Float>>
) {
    // Runs until the coroutine is cancelled, which takes effect at the delay.
    while (true) {
        val newHeights = List(barCount) {
            when (playbackState) {
                // Both ends are included, giving heights from 2 to 16.
                PlaybackState.Playing -> (2..16).random().toFloat()
                PlaybackState.Paused, PlaybackState.Stopped -> 2f
            }
        }
        heights.value = newHeights
        delay(180)
    }
}
