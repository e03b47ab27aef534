package app.explore.ui

/**
 * Converte o índice no item da lista e aplica o mapper sobre ele
 * */
internal class IndexedItemMapper2(private val mapper: (Any?) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    /**
     * The index must lie within items, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
