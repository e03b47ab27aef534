/*
 * invoke(i) returns mapper(items[i]); an index outside items throws.
 */
package app.explore.ui

class IndexedItemLambda(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
