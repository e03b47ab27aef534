/*
 * Returns null for any item, so every row it is applied to gets the same content type.
 */
package app.tours2

object NullItemKeyFunction : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
