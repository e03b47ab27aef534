package app.map.viewmodel

import map.MapEvent

/**
 * Handles back button clicks: saves the current player state,
 * then emits a BackButtonClicked event.
 */
suspend fun MapViewModel.sendBackButtonClicked() {
    // Saved first, so the state is stored before BackButtonClicked reaches anyone.
    saveCurrentPlayerState()
    uiStateHolder.send(MapEvent.BackButtonClicked)
}
