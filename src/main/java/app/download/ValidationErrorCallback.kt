package app.download

/**
 * Callback for validation errors during download
 */
class ValidationErrorCallback(
    private val onError: (String) -> Unit,
    private val exception: Exception
) : () -> Unit {
    override fun invoke() {
        // The exception's message is appended, and a null message appears as "null".
        onError("Error validating tour data: ${exception.message}")
    }
}
