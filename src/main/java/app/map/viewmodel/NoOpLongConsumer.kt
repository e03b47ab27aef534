package app.map.viewmodel

/**
 * Shared stateless object for callbacks that must accept a Long.
 */
object NoOpLongConsumer : Function1<Long, Unit> {
    override fun invoke(unused: Long) {
        // Intentionally ignores the value.
    }
}
