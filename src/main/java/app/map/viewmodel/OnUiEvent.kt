/*
 * Turns map screen events into playback actions for the media service handler, and skip, back and
 * near-end progress into story navigation on the view model. Progress is stored and forwarded on
 * every update; Retried does nothing.
 */
package app.map.viewmodel

import androidx.lifecycle.viewModelScope
import app.playback.holder.PlaybackAction
import kotlinx.coroutines.launch
import map.MapLoadingState

internal class OnUiEvent(
    val event: MapLoadingState,
    val viewModel: MapViewModel,
) {

    suspend operator fun invoke() {
        when (event) {
            is MapLoadingState.UpdateProgress -> {
                viewModel.progress = event.newProgress

                viewModel.simpleMediaServiceHandler.dispatch(PlaybackAction.Progress(
                    event.newProgress))

                // Progress at or above 0.99 counts as the end of the story: Completed is
                // dispatched before moving to the next one, so 0.995 triggers it and 0.98 does
                // not.
                if (event.newProgress >= 0.99f) {
                    viewModel.simpleMediaServiceHandler.dispatch(PlaybackAction.Completed)
                    viewModel.playNextStory()
                }
            }
            MapLoadingState.StartedState -> {
                viewModel.simpleMediaServiceHandler.dispatch(PlaybackAction.Started
                )
            }
            MapLoadingState.FinishedState -> {
                viewModel.simpleMediaServiceHandler.dispatch(PlaybackAction.Finished
                )
            }
            MapLoadingState.ResumedState -> {
                viewModel.simpleMediaServiceHandler.dispatch(PlaybackAction.Resumed
                )
            }
            MapLoadingState.PausedState -> {
                viewModel.simpleMediaServiceHandler.dispatch(PlaybackAction.Paused
                )
            }
            MapLoadingState.CancelledState -> {
                viewModel.simpleMediaServiceHandler.dispatch(PlaybackAction.Cancelled
                )
            }
            // A skip moves on without dispatching any action of its own.
            MapLoadingState.SkippedState -> {
                viewModel.playNextStory()
            }
            MapLoadingState.DismissedState -> {
                // PlayPreviousStory steps back and calls advanceAndPlay itself.
                viewModel.viewModelScope.launch { PlayPreviousStory(viewModel)()}
            }
            MapLoadingState.RetriedState -> {}
        }
    }
}
