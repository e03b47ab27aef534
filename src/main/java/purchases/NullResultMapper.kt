/*
 * Returns null for every input, whatever its value or type.
 */
package purchases

internal object NullResultMapper: (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
