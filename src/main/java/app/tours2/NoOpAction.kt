/*
 * Shared zero-argument callback that does nothing, for unused action slots.
 */
package app.tours2

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
