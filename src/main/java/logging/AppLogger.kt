package logging

import timber.log.Timber

/**
 * The app's log, written through Timber.
 */
object AppLogger {
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun error(t: Throwable?, message: String) {
        Timber.e(t, message)
    }
}
