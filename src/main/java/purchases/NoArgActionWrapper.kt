/*
 * Adapts a plain lambda into a Function0 object that runs it when invoked.
 */
package purchases

internal class NoArgActionWrapper(
    val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        this.action()
    }
}
