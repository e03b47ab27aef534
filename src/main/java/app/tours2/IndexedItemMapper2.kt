/*
 * Returns the mapper's result for items[index]; an out-of-range index throws.
 */
package app.tours2

class IndexedItemMapper2(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
