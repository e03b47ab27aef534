/*
 * Ignores its argument and returns null on every call.
 */
package app.cart.ui

internal object NullResultAction : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
