package app.lazylayout.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.unit.IntOffset
import java.util.concurrent.CancellationException

/** Animates [state]'s placement offset delta from its current value toward zero. */
internal class AnimatePlacementDeltaJob(
    private val state: LazyLayoutItemAnimation,
    private val target: AnimationSpec<IntOffset>,
    private val delta: IntOffset,
) {
    /**
     * The reported delta starts at delta and reaches zero on both paths. With delta (0,50) and
     * nothing running, the value snaps to (0,50) and the target is (0,0). If it is running at
     * (0,30), the target is (0,-20).
     */
    suspend operator fun invoke() {
        try {
            state.o.let { animatable ->
                // An interrupted animation keeps a spring spec and otherwise switches to InterruptionSpec.
                val animation = if (animatable.isRunning) {
                    target.takeIf { it is SpringSpec<IntOffset> } ?: InterruptionSpec
                } else {
                    target
                }
                // Without this snap, an idle animatable would start from its old value instead of
                // from delta.
                if (!animatable.isRunning) {
                    animatable.snapTo(delta)
                    state.c()
                }
                val newTarget = animatable.value - delta
                animatable.animateTo(newTarget, animation) {
                    // Measured from the moving target, so the delta keeps shrinking toward zero
                    // even when an interrupted run is retargeted.
                    val newDelta = value - newTarget
                    state.g(newDelta)
                    state.c()
                }
                state.f(false)
                state.g = false
            }
        } catch (exception: CancellationException) {
            // Cancellation skips the final state updates.
        }
    }
}
