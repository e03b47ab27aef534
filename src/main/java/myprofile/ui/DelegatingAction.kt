/*
 * Wraps a lambda in a function object that forwards each call.
 */
package myprofile.ui

class DelegatingAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
