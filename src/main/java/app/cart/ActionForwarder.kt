/*
 * Function object that forwards every invocation to the wrapped onClick callback.
 */
package app.cart

class ActionForwarder(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
