/*
 * Reacts to a state-driven transition by calling the invalidator with itself and the state's g. It
 * then compares the state's f before and after that call, and only a change in f touches n.
 */
package app.animation.core

import C.c0_2
import kotlin.math.roundToLong

object TransitionFrameListener : Function1<c0_2<Any>, Unit> {
    @Override
    override operator fun invoke(mutableTransitionState: c0_2<Any>) {
        val frameTimeNanos = mutableTransitionState.f
        transitionInvalidator.d(mutableTransitionState, transitionFrameListener, mutableTransitionState.g)
        val frameTimeNanos2 = mutableTransitionState.f
        if (frameTimeNanos != frameTimeNanos2) {
            // With n present, its g takes the new f, and h is set only when b is null. For
            // example, if e.a(0) returns 0.25 and f is 400_000_000, then h = round(0.75 ×
            // 400_000_000) = 300_000_000.
            val spec = mutableTransitionState.n
            if (spec != null) {
                spec.g = frameTimeNanos2
                if (spec.b == null) {
                    spec.h = ((1.0 - spec.e.a(0)) * mutableTransitionState.f).roundToLong()
                }
            } else if (frameTimeNanos2 != 0L) {
                mutableTransitionState.n()
            }
        }
    }
}
