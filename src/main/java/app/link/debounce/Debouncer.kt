package app.link.debounce

import kotlinx.coroutines.Job

/**
 * Debouncer class that uses Kotlin coroutines to debounce input,
 * ensuring that rapid successive inputs are processed only after a specified delay.
 */
class Debouncer {

    /**
     * Companion object to hold constants related to the debouncer.
     */
    companion object {
        /**
         * Delay in milliseconds for the debouncing logic.
         */
        const val Delay = 1000L
    }

    /**
     * This holds the single pending job. A new input cancels it, so only the last input within
     * Delay ms runs.
     */
    var job : Job? = null
}
