package app.experience.ui

/**
 * Throws IndexOutOfBoundsException for an index outside items.
 */
class ItemAtLambda( val items: List<*> ) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The element is only read; the result is always null.
        items[index]
        return null
    }
}
