/*
 * Singleton no-op boolean callback for places that require a listener.
 */
package forgot

object EmptyBooleanHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        /* EMPTY */
    }
}
