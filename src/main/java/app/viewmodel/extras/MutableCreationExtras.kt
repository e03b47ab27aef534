package app.viewmodel.extras

/**
 * Copies all the [initialExtras] to the [MutableCreationExtras] to avoid a mutation of the
 * [initialExtras]
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyExtras
) : CreationExtras() {

    /**
     * Shallow copy: later sets leave initialExtras unchanged, but the stored values themselves are
     * shared.
     */
    init {
        extrasMap.putAll(initialExtras.extrasMap)
    }

    /**
     * Associates the given [key] with the [extra] element.
     *
     * @param [key] Element's key
     * @param [extra] Element that is associated with the given key
     */
    operator fun <T : Any?> set(key: Key<T>, extra: T) {
        // A repeated key replaces the value but keeps its original iteration position.
        extrasMap[key] = extra
    }

    /**
     * Returns the value stored for the given [key] or null
     *
     * @param [key] the key to search for
     *
     * @return The stored extra value associated with the given [key] or null if the given [key] was not
     * found.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun <T : Any?> get(key: Key<T>): T? = extrasMap[key] as? T?
}
