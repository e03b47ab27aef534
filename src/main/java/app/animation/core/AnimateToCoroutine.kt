/*
 * Runs a transition frame by frame until the calling scope is cancelled.
 */
package app.animation.core

import C.A0_2
import C.y0_2
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.animateToCoroutine(transition: A0_2<Any>) {
    // This value is read once from the coroutine context, so every frame in this run uses the same
    // progress.
    var progress = y0_2.g(coroutineContext)
    while (isActive) {
        withFrameNanos(AnimateToFrameAction(transition, progress))
    }
}
