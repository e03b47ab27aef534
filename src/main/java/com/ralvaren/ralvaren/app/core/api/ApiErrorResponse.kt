/*
 * Holds an API error body with a message, a numeric code and a second error message, readable by
 * Gson or kotlinx.serialization.
 */
package com.ralvaren.ralvaren.app.core.api

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("errorCode")
    val errorCode: Int,
    @SerializedName("errorMessage")
    val errorMessage: String
)
