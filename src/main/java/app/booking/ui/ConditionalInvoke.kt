/*
 * Callable that runs the wrapped action only if its condition is true.
 */
package app.booking.ui

internal class ConditionalInvoke(
    private val condition: Boolean,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (condition) {
            action()
        }
    }
}
