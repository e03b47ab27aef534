/*
 * Adapts a no-argument callback to Animator.AnimatorListener so that it runs only when an
 * animation ends.
 */
package app.ui.screen

import android.animation.Animator

class CallbackAnimatorListener(val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    /**
     * Android also calls this after a cancel, so the callback runs then too.
     */
    override fun onAnimationEnd(animator: Animator) {
        callback()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
