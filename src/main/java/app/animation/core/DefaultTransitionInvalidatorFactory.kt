package app.animation.core

import o0.g_2
import o0.w_2

/**
 * Serves as the initializer for the shared transitionInvalidator lazy value.
 */
object DefaultTransitionInvalidatorFactory : Function0<w_2> {
    @Override
    override operator fun invoke(): w_2 {
        val observer = w_2(InvokeAction)
        observer.g = g_2.a_2.e(observer.d)
        return observer
    }
}
