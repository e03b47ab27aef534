/*
 * Binds a booking reference to a callback as a no-argument handler.
 */
package app.tickets

class ViewClickAction(
    private val onClick: (String) -> Unit,
    private val reference: String
) : () -> Unit {
    override fun invoke() {
        onClick(reference)
    }
}
