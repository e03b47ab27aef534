/*
 * Request body of a sign-up: the device id, email, password and username, all nullable, each under
 * its SerializedName key.
 */
package com.ralvaren.ralvaren.app.feature.auth.domain.model.signUp

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpRequest(
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("username") val username: String?
)
