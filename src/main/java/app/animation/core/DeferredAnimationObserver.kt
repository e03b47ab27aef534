/*
 * Acts as the DisposableEffect body for a deferred animation: on entry it builds an H0_2 from the
 * owner and the animation, and that result handles the effect's disposal.
 */
package app.animation.core

import C.A0_2
import C.H0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class DeferredAnimationObserver(
    private val owner: A0_2<Any>,
    private val animation: A0_2<Any>.a_2<Any, Any>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    @Override
    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return H0_2(owner, animation)
    }
}
