/*
 * Advances a transition by one frame: it takes the time since the first frame it recorded, scales
 * that by progress, and passes the result to the transition's o and h.
 */
package app.animation.core

import C.A0_2
import kotlin.math.roundToLong

class AnimateToFrameAction(
    private val transition: A0_2<Any>,
    private val progress: Float
) : Function1<Long, Unit> {

    @Override
    override fun invoke(frameTimeNanos: Long) {
        if (transition.g()) {
            return
        }
        // First frame: record its time as the start
        if (transition.g.b() == Long.MIN_VALUE) {
            transition.g.l(frameTimeNanos)
            transition.a.a.value = true
        }

        var playTimeNanos = frameTimeNanos - transition.g.b()

        // A zero progress skips the division and keeps the raw time. Otherwise 32_000_000 ns with
        // progress 2f becomes 16_000_000 ns, and with 0.5f becomes 64_000_000 ns.
        if (progress != 0f) {
            playTimeNanos = (playTimeNanos.toDouble() / progress).roundToLong()
        }

        transition.o(playTimeNanos)

        transition.h(playTimeNanos, progress == 0f)
    }
}
