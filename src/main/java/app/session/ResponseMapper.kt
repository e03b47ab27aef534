package app.session

import api.ApiErrorMapper
import network.NetworkResponse

object ResponseMapper {
    inline fun <T : Any, R : Any> transformResponse(
        response: NetworkResponse<T>,
        transform: (T) -> R
    ): Result<R> {
        val mrr = ApiErrorMapper<R>()
        val hst = response
        return try {
            val body = response.body()
            when {
                hst.isSuccessful && body != null -> {
                    val result = transform(body)
                    Result.success(result)
                }
                // A 204 No Content (a Void call such as the account delete) succeeds with no body.
                @Suppress("UNCHECKED_CAST")
                hst.code() == 204 -> Result.success(null) as Result<R>
                else -> {
                    // A failure status, or a success with no body other than 204 No Content, is mapped from the status code
                    // and error body.
                    val errorMessage = mrr.fromResponse(hst.code(), response.errorBody())
                    errorMessage
                }
            }
        } catch (e: Exception) {
            // Exceptions from transform or the mapper become a failed Result.
            Result.failure(e)
        }
    }
}
