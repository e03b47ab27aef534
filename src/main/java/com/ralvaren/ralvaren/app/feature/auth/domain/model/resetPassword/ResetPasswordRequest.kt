/*
 * Request body holding the email address that a password reset is requested for.
 */
package com.ralvaren.ralvaren.app.feature.auth.domain.model.resetPassword

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    @SerializedName("email") val email: String?
)
