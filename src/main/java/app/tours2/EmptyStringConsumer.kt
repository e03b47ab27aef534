/*
 * String callback that discards its input, for unused listener parameters.
 */
package app.tours2

object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {
        // No-op
    }
}
