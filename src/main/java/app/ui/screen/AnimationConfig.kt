/*
 * Reads the platform's short animation duration, in milliseconds, from the context's resources
 * once, at construction.
 */
package app.ui.screen

import android.content.Context

class AnimationConfig(val context: Context) {
    val shortAnimTime: Long = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
