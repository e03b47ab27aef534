package map

/** A tap on the card of the stop playing now: pause it, or resume it. */
sealed class AudioPlaybackEvent {
    data object PlaybackEventState : AudioPlaybackEvent()
    data object PlaybackResumedEvent : AudioPlaybackEvent()
}
