/*
 * Wraps a plain callback as a Function0 that forwards each invoke.
 */
package app.payment

class CloseCallbackAdapter(private val callback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
