/*
 * Error payload holding a numeric code and a message, mapped from the JSON keys "code" and "msg".
 */
package com.zaldelix.core.api

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    @SerializedName("code")
    var code: Int,
    @SerializedName("msg")
    var message: String,
)
