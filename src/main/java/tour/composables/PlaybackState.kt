package tour.composables

/** The audio player's state, as the stories list's bars show it. */
enum class PlaybackState { Playing, Paused, Stopped }
