/*
 * A shared no-argument callback whose invoke does nothing.
 */
package app.ui.button

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
