/*
 * Ends the placement animation at once: it snaps state.o to IntOffset.Zero, then calls g with zero
 * and f with false.
 */
package app.lazylayout.animation

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.unit.IntOffset

/** Snaps [state]'s placement offset delta to zero. */
internal class CancelPlacementAnimationJob(
    private val state: LazyLayoutItemAnimation,
) {
    suspend operator fun invoke() {
        state.o.snapTo(IntOffset.Zero)
        state.g(IntOffset.Zero)
        state.f(false)
    }
}
