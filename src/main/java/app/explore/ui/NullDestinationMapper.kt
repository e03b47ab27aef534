package app.explore.ui

/** Content type provider for lazy list items; every item gets the same (null) type. */
object NullDestinationMapper : (Any?) -> Any? {
    /**
     * Giving every destination item one shared content type lets the items reuse each other's
     * compositions.
     */
    override fun invoke(item: Any?): Any? = null
}
