package app.explore.ui

/**
 * A callback that ignores its Boolean; it is the default for search focus changes.
 */
internal val NoOpBooleanCallback: (Boolean) -> Unit = {}
