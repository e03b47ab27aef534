package app.ui.composables

import map.MapLoadingState

// Default handler that ignores every event
object NoOpUiEventHandler : (MapLoadingState) -> Unit {
    /**
     * Empty body, so events reaching the default slider handler are dropped.
     */
    override fun invoke(event: MapLoadingState) {
    }
}
