/*
 * Turns a list index into mapper's result for the item at that index.
 */
package app.explore.ui

class IndexedContentTypeMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
