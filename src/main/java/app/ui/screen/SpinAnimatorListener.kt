/*
 * Chains a follow-up animation. When the first animator ends, a 1500 ms ObjectAnimator runs on the
 * view's rotation, and the callback fires only after it ends.
 */
package app.ui.screen

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class SpinAnimatorListener(
    val config: AnimationConfig,
    val view: View,
    val callback: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // Each end event builds and starts its own animator, so each one schedules its own
        // callback.
        ObjectAnimator.ofFloat(view, "rotation", 0f, 0f).apply {
            this.duration = 1500L
            addListener(CallbackAnimatorListener(callback))
            start()
        }
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
