/*
 * Calls the wrapped action on invoke unless skip is true.
 */
package app.ui.button

class ConditionalAction(
    private val skip: Boolean,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!skip) {
            action()
        }
    }
}
