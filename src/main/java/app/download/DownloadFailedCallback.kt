package app.download

/**
 * Callback when download fails without specific error
 */
class DownloadFailedCallback(
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Fixed message used when no error detail is available.
        onError("Download failed")
    }
}
