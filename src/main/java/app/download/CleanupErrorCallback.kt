package app.download

/**
 * Callback for cleanup errors during download failure
 */
class CleanupErrorCallback(
    private val onError: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(error: String) {
        // Prefixes the cleanup error text so its source is clear.
        onError("Error cleaning up after failed download: $error")
    }
}
