package player

/** What the player reports to the map screen. */
sealed class PlayerEvent {
    data object Idle : PlayerEvent()
    data class Progress(val position: Long) : PlayerEvent()
    data class Playing(val isPlaying: Boolean) : PlayerEvent()
    data class Completed(val position: Long) : PlayerEvent()
    data class Duration(val duration: Long) : PlayerEvent()
}
