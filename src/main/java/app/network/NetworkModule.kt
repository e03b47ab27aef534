package app.network

/**
 * Declares only an empty companion object and no members.
 */
class NetworkModule {
    companion object
}
