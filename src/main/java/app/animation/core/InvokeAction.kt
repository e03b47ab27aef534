/*
 * Runs the given block at once on the caller's thread.
 */
package app.animation.core

object InvokeAction : Function1<Function0<Unit>, Unit> {

    @Override
    override operator fun invoke(block: Function0<Unit>) {
        block()
    }
}
