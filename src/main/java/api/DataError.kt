package api

/**
 * Data error
 */
internal sealed class DataError(message: String = "") : Throwable(message) {
    /**
     * Singletons with fixed messages, so callers can match them by identity.
     */
    object NoInternet : DataError("No internet connection.")
    object Unknown : DataError("An unknown error occurred.")

    /**
     * @property code list of error codes
     */
    class CodedError(
        val code: List<Int> = emptyList<Int>(),
        message: String = "",
    ) : DataError(message)
}
