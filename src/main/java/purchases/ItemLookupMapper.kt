/*
 * Turns a list index into the mapper's result for the item at that index.
 */
package purchases

internal class ItemLookupMapper(
    val mapper: (Any?) -> Any?,
    val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = this.mapper(this.items[index])
}
