/*
 * Turns a Retrofit response into a Result, sending a successful body through transform and any
 * other response through the error mapper.
 */
package app.download

import api.ApiErrorMapper
import retrofit2.Response

/**
 * Transforms network responses to Result types
 */
internal fun <T, R> Response<T>.mapOrFallback(
    transform: (T) -> R,
    fallback: ApiErrorMapper<R>
): Result<R> = try {
    val rawResponse = raw()
    val body = body()

    when {
        // A successful response with a null body goes to the fallback.
        rawResponse.isSuccessful && body != null ->
            Result.success(transform(body))
        else -> fallback.fromResponse(rawResponse.code, errorBody())
    }
} catch (e: Exception) {
    // Exceptions from transform or the mapper become a failed Result.
    Result.failure(e)
}
