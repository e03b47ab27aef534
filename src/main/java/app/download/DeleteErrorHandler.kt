package app.download

/**
 * Prefixes a tour file deletion error before passing it to the callback.
 */
class DeleteErrorHandler(
    private val callback: (String) -> Unit
) : (String) -> Unit {
    /**
     * Only adds the prefix, so "x" becomes "Failed to delete existing tour files: x".
     */
    override fun invoke(error: String) {
        callback("Failed to delete existing tour files: $error")
    }
}
