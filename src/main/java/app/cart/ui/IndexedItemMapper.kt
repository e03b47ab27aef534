/*
 * Reads the element at an index and maps it; a bad index throws.
 */
package app.cart.ui

internal class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val list: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = mapper(list[index])
}
