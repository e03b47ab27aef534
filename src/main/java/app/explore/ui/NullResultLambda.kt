/*
 * A function object that returns null for any argument it receives.
 */
package app.explore.ui

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(it: Any?) = null
}
