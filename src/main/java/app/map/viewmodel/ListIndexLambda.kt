package app.map.viewmodel

// Content type lookup for a lazy list: reads the item at the index and gives every item the default null type
internal class ListIndexLambda<T>(private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup is made only for its bounds check, so an out-of-range index throws.
        items[index]
        return null
    }
}
