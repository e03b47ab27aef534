/*
 * Maps a list index to itemMapper applied to that element, and an out-of-range index throws.
 */
package app.tours2

class IndexedItemMapper(
    val itemMapper: (Any?) -> Any?,
    val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return itemMapper(item)
    }
}
