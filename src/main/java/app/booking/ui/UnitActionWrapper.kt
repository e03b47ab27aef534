/*
 * Wraps a no-argument action so that an object of this class can itself be called as a function.
 */
package app.booking.ui

class UnitActionWrapper(
    private val action: () -> Unit
) : () -> Unit {
    /**
     * Each call runs the wrapped action once and returns nothing.
     */
    override fun invoke() {
        action()
    }
}
