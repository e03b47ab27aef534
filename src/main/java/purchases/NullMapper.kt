/*
 * Maps every input to null, so ItemListBuilder gives all cards one content type.
 */
package purchases

internal object NullMapper: (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
