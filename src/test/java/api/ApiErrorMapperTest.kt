/*
 * Checks how ApiErrorMapper turns HTTP failures and exceptions into DataError values: coded bodies
 * on 400, 404 and 409, a fixed message for other codes, and NoInternet only for
 * UnknownHostException and SocketTimeoutException.
 */
package api

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ApiErrorMapperTest {
    private val mapper = ApiErrorMapper<String>()

    /**
     * Unwraps the failed Result and casts it. A success or a different error type throws here and
     * fails the test.
     */
    private fun coded(code: Int, body: String) =
        mapper.fromResponse(code, body.toResponseBody()).exceptionOrNull() as DataError.CodedError

    @Test
    fun parsedCodesOn400And404And409() {
        assertEquals(listOf(1003), coded(400, """{"message":"x","errorCode":1003,"errorMessage":"y"}""").code)
        // On 404 the body is an array, giving one code per element in order.
        assertEquals(listOf(7, 8), coded(404, """[{"code":7,"msg":"a"},{"code":8,"msg":"b"}]""").code)
        assertEquals(listOf(1002), coded(409, """{"message":"x","errorCode":1002,"errorMessage":"y"}""").code)
        // A body that isn't JSON still yields a CodedError, just with no codes.
        assertEquals(emptyList<Int>(), coded(400, "not json").code)
    }

    @Test
    fun otherCodesGetTheFixedMessage() {
        val error = coded(500, """{"errorCode":1}""")
        assertEquals(emptyList<Int>(), error.code)
        assertEquals("An unexpected error occurred.", error.message)
    }

    @Test
    fun noInternetOnlyForUnknownHostAndTimeout() {
        assertSame(DataError.NoInternet, mapper.fromException(UnknownHostException()).exceptionOrNull())
        assertSame(DataError.NoInternet, mapper.fromException(SocketTimeoutException()).exceptionOrNull())
        assertSame(DataError.Unknown, mapper.fromException(IllegalStateException()).exceptionOrNull())
    }
}
