/*
 * Connects a drawable's callbacks to a Compose painter: invalidations become state changes that
 * cause a redraw, and scheduling requests go to the main-thread handler.
 */
package app.drawable

import android.graphics.drawable.Drawable

class DrawableCallback(
    private val painter: DrawablePainter
) : Drawable.Callback {

    @Override
    override fun invalidateDrawable(d: Drawable) {
        // onDraw reads this counter, so each increment asks for a redraw. Past Int.MAX_VALUE it
        // wraps to a negative number, and that still counts as a change.
        painter.alpha.value += 1
        painter.intrinsicSizeState.value = painter.drawable.toIntrinsicSize()
    }

    @Override
    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        // The time is an uptime in milliseconds, as Drawable scheduling uses, so the runnable
        // fires on the main looper at that moment.
        mainHandler.postAtTime(what, time)
    }

    @Override
    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        mainHandler.removeCallbacks(what)
    }
}
