/*
 * Turns failed HTTP responses and thrown exceptions into Result failures that carry a DataError.
 * fromResponse parses the error body only for 400, 404 and 409. It reads the body either as a JSON
 * array of ErrorResponse or as a single ApiErrorResponse, and pairs the codes with a message from
 * errorMessage. Every other status gets an empty code list and a fixed message. fromException
 * sends network failures to NoInternet and everything else to Unknown.
 */
package api

import okhttp3.ResponseBody
import analytics.AnalyticsLogger.errorMessage
import com.ralvaren.ralvaren.app.core.api.ApiErrorResponse
import com.ralvaren.ralvaren.app.core.api.ErrorResponse
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * API error mapper
 */
open class ApiErrorMapper<R> {

    fun fromResponse(
        responseCode: Int,
        error: ResponseBody?,
    ): Result<R> {
        val error = when (responseCode) {
            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_NOT_FOUND,
            HttpURLConnection.HTTP_CONFLICT,
                -> {
                error?.let {
                    try {
                        // string() reads the whole body and closes it, so the body can be consumed
                        // only once.
                        val jsonString = it.string()
                        val trimmed = jsonString.trim()
                        // A leading bracket after trimming picks array parsing; any other body is
                        // parsed as one object.
                        if (trimmed.startsWith("[")) {
                            // it's an array of ErrorResponse
                            val type = ErrorResponseListType().type
                            val errorsList: List<ErrorResponse> = gson.fromJson(jsonString, type)
                            val codes = errorsList.map { it.code }
                            // An empty array yields no codes, so errorMessage is asked for code 0.
                            val message = errorMessage(codes.firstOrNull() ?: 0)
                            DataError.CodedError(codes, message)
                        } else {
                            // single-object fallback
                            val response = gson.fromJson(jsonString, ApiErrorResponse::class.java)
                            val code = response.errorCode
                            val message = errorMessage(code)
                            DataError.CodedError(listOf(code), message)
                        }
                    } catch (_: Exception) {
                        // Malformed JSON or an unreadable body gives a CodedError with no codes
                        // and an empty message, and a null body gets the same through the elvis
                        // below.
                        DataError.CodedError()
                    }
                } ?: DataError.CodedError()
            }

            else -> DataError.CodedError(
                emptyList<Int>(),
                "An unexpected error occurred."
            )
        }
        return Result.failure(error)
    }

    /**
     * Initialized when the mapper is constructed, so it is ready before either method is called.
     */
    private val gson = Gson()

    fun fromException(exception: Throwable): Result<Nothing> {
        val error = when (exception) {
            is UnknownHostException,
            is SocketTimeoutException,
                -> DataError.NoInternet

            else -> DataError.Unknown
        }
        return Result.failure(error)
    }
}
