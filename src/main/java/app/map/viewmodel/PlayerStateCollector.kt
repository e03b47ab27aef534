/*
 * Turns each event from the playback holder's playerEvents flow into MapViewModel fields: progress
 * and time strings, the playing flag and the duration. On Completed it refreshes the progress and
 * then saves the current story and item with ProgressSaver.
 */
package app.map.viewmodel

import download.ProgressSaver
import player.PlayerEvent
import com.ralvaren.ralvaren.app.ClioMuseApplication

class PlayerStateCollector(private val viewModel: MapViewModel) {

    suspend fun collect() {
        // Suspends for as long as the flow runs. On Completed nothing is saved unless both the
        // current story and item have ids, and the saved position is read from the controller
        // rather than taken from the event.
        viewModel.simpleMediaServiceHandler.playerEvents.collect { playerState ->
            when (playerState) {

                is PlayerEvent.Progress -> viewModel.updateProgress(playerState.position)
                is PlayerEvent.Playing -> viewModel.isPlaying = playerState.isPlaying

                is PlayerEvent.Idle -> Unit
                is PlayerEvent.Completed -> {
                    // update UI first
                    viewModel.updateProgress(playerState.position)

                    // then persist
                    viewModel.state.currentStory?.id?.let { storyId ->
                        viewModel.state.currentItem?.id?.let { ItemId ->
                            ProgressSaver.save(
                                ClioMuseApplication.getInstance(),
                                storyId = storyId,
                                ItemId = ItemId,
                                position = viewModel.simpleMediaServiceHandler.controller.currentPosition,
                                isPlaying = viewModel.isPlaying
                            )
                        }
                    }
                }

                is PlayerEvent.Duration -> viewModel.duration = playerState.duration

            }
        }
    }
}
