package app.explore.ui

/** Content type provider for lazy list items; every item gets the same (null) type. */
object NullItemCallback : (Any?) -> Any? {
    /**
     * Returning null for every item puts all items under one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
