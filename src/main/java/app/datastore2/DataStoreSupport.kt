package app.datastore2

/**
 * Clase sin miembros propios; solo declara un objeto compañero vacío.
 */
class DataStoreSupport {
    /**
     * Empty companion lets extensions be declared and called on DataStoreSupport itself.
     */
    companion object
}
