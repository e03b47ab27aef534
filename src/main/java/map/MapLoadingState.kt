/*
 * Map loading lifecycle states, all as singletons, plus one progress update carrying a Float.
 */
package map

sealed class MapLoadingState {
    object StartedState : MapLoadingState()
    object FinishedState : MapLoadingState()
    object CancelledState : MapLoadingState()
    object PausedState : MapLoadingState()
    object ResumedState : MapLoadingState()
    object SkippedState : MapLoadingState()
    object DismissedState : MapLoadingState()
    object RetriedState : MapLoadingState()
    /**
     * No range is enforced here, so any Float is accepted as newProgress.
     */
    data class UpdateProgress(val newProgress: Float) : MapLoadingState()
}
