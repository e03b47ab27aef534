package testsupport

import java.util.concurrent.TimeUnit.MILLISECONDS
import org.robolectric.shadows.ShadowLooper

/**
 * Lets ms of app time pass on the main looper in steps, giving background calls (the backend
 * stand-in's answers) real time to arrive between them.
 */
fun passTime(ms: Long) {
    var left = ms
    while (left > 0) {
        val step = minOf(250L, left)
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(step, MILLISECONDS)
        left -= step
    }
}
