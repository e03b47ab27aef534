/*
 * Animates the scroll state back to offset 0 and suspends until the animation ends.
 */
package app.tours2

import androidx.compose.foundation.ScrollState

class ScrollToTopCoroutine(
    val scrollState: ScrollState,
) {
    internal suspend fun scrollToTop() {
        scrollState.animateScrollTo(0)
    }
}
