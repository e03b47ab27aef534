/*
 * Wraps a no-argument lambda in a class that runs it when invoked.
 */
package app.marquee

class ActionAdapter(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action()
    }
}
