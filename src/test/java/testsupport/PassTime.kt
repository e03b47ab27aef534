package testsupport

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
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

/** Passes app time until [done] holds, for at most 30 s of real time (a loaded machine's answers come late). */
fun passTimeUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < end) passTime(250)
}

fun ComposeTestRule.showsText(text: String, substring: Boolean = false) =
    runCatching { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)

/** Passes app time until a node shows [text] (or until it is gone, when not [present]). */
fun ComposeTestRule.awaitText(text: String, present: Boolean = true, substring: Boolean = false) =
    passTimeUntil { showsText(text, substring) == present }
