/*
 * Acts as a DisposableEffect body that adds a child transition to its parent's j collection on
 * entry, and returns an F0_2 built from both transitions as the effect's result.
 */
package app.animation.core

import C.A0_2
import C.F0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class TransitionChildRegistrar(
    private val parent: A0_2<Any>,
    private val child: A0_2<Any>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    @Override
    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // The add runs each time the effect starts again, which happens after every key change.
        parent.j.add(child)
        return F0_2(this.parent, this.child)
    }
}
