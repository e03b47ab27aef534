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

                viewModel.playerHandler.dispatch(PlaybackAction.Progress(
                    event.newProgress))

                // Progress of 0.99 or more counts as the end of the story. Completed is sent
                // first, then the next story is selected and started.
                if (event.newProgress >= 0.99f) {
                    viewModel.playerHandler.dispatch(PlaybackAction.Completed)
                    viewModel.playNextStory()
                    viewModel.advanceAndPlay()
                }
            }
            MapLoadingState.StartedState -> {
                viewModel.playerHandler.dispatch(PlaybackAction.Started
                )
            }
            MapLoadingState.FinishedState -> {
                viewModel.playerHandler.dispatch(PlaybackAction.Finished
                )
            }
            MapLoadingState.ResumedState -> {
                viewModel.playerHandler.dispatch(PlaybackAction.Resumed
                )
            }
            MapLoadingState.PausedState -> {
                viewModel.playerHandler.dispatch(PlaybackAction.Paused
                )
            }
            MapLoadingState.CancelledState -> {
                viewModel.playerHandler.dispatch(PlaybackAction.Cancelled
                )
            }
            // Skipping advances the same way but sends no Completed action.
            MapLoadingState.SkippedState -> {
                viewModel.playNextStory()
                viewModel.advanceAndPlay()
            }
            MapLoadingState.DismissedState -> {
                // launch returns at once, so advanceAndPlay below runs without waiting for
                // PlayPreviousStory, which also calls advanceAndPlay itself.
                viewModel.viewModelScope.launch { PlayPreviousStory(viewModel)()}
                viewModel.advanceAndPlay()
            }
            // Retry needs no handling here.
            MapLoadingState.RetriedState -> {}
        }
    }
}
