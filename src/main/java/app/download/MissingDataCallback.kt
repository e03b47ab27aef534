package app.download

/**
 * Callback when tour data is missing or corrupted
 */
class MissingDataCallback(
    private val onError: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // One fixed message covers both a missing and an unreadable data file.
        onError("Tour data file not found or corrupted")
    }
}
