package unnamed

// Content type of each date item: the item is only looked up, no type is given.
internal class DateItemKeyLookup(val items: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for a bad index; otherwise always returns null.
        items[index]
        return null
    }
}
