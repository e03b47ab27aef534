/*
 * A shared function object whose invoke does nothing.
 */
package app.ui.button

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
