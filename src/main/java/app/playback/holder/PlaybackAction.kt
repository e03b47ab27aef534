package app.playback.holder

/** What the map screen asks of the player (PlaybackHolder.dispatch). */
sealed class PlaybackAction {
    /** Back 10 seconds. */
    data object Started : PlaybackAction()

    /** Forward 10 seconds. */
    data object Finished : PlaybackAction()

    /** Play when paused, pause when playing. */
    data object Resumed : PlaybackAction()

    /** Resumes playback of a paused story (after a story was chosen or restored). */
    data object Paused : PlaybackAction()

    data object Cancelled : PlaybackAction()

    /** Seeks to this fraction of the story. */
    data class Progress(val progress: Float) : PlaybackAction()

    data object Completed : PlaybackAction()

    /** The screen stepped back one story: the player steps back one queued story. */
    data object StoryChanged : PlaybackAction()

    data object Start : PlaybackAction()

    /** The player moves on to the next queued story. */
    data object Next : PlaybackAction()
}
