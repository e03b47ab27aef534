/*
 * Creates the handler that runs drawable-scheduled work on the main looper.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

object MainHandlerProvider {

    fun create(): Handler =
        Handler(Looper.getMainLooper())
}
