/*
 * Ignores its argument and always returns null, for any input.
 */
package app.explore.ui

internal object NullContentKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
