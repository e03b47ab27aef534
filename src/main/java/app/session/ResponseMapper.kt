package app.session

import api.ApiErrorMapper
import network.NetworkResponse

object ResponseMapper {
    inline fun <T : Any> NetworkResponse.transformResponse(
        transform: String.() -> T
    ): Result<T> {
        val mrr = ApiErrorMapper<T>()
        val hst = this.status
        return try {
            val body = this.body
            when {
                hst.isSuccessful && body != null -> {
                    val result = body.transform()
                    Result.success(result)
                }
                else -> {
                    // A failure status, or a success with no body, is mapped from the status code
                    // and error body.
                    val errorMessage = mrr.fromResponse(hst.code, this.errorBody)
                    errorMessage
                }
            }
        } catch (e: Exception) {
            // Exceptions from transform or the mapper become a failed Result.
            Result.failure(e)
        }
    }
}
