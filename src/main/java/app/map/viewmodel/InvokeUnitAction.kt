/*
 * Wraps a no-argument lambda as a Function0; each invocation runs the lambda once.
 */
package app.map.viewmodel

internal class InvokeUnitAction(private val action: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
