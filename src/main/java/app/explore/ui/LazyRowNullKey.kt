/*
 * Ignores its argument and always returns null, for any input.
 */
package app.explore.ui

internal object LazyRowNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
