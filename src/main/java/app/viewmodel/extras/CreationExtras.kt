package app.viewmodel.extras

import java.util.LinkedHashMap

abstract class CreationExtras {
    /**
     * Empty [CreationExtras] used to signal that you have no extras available.
     */
    object EmptyExtras : CreationExtras() {
        /**
         * Always returns null, even if entries were added to its extrasMap.
         */
        override fun <T : Any?> get(key: Key<T>): T? = null
    }

    /**
     * Keeps insertion order; subclasses read and write it directly.
     */
    @JvmField
    val extrasMap = LinkedHashMap<Key<*>, Any?>()

    /**
     * Key for the elements of [CreationExtras]
     */
    interface Key<T>

    /**
     * Returns the value stored for the given [key] or null
     *
     * @param [key] the key to search for
     *
     * @return The stored value associated with the given [key] or null if the given [key] was not
     * found.
     */
    abstract operator fun <T : Any?> get(key: Key<T>): T?
}
