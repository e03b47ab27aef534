/*
 * Another singleton no-argument function whose invoke returns without any effect.
 */
package app.search.ui

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
