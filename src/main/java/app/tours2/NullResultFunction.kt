package app.tours2

/** Function1 implementation that always returns null. */
object NullResultFunction : (Any?) -> Any? {
    /**
     * Ignores its argument, so every input, null included, maps to null.
     */
    override fun invoke(value: Any?): Any? = null
}
