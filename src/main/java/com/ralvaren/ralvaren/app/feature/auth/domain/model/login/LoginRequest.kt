/*
 * Carries the email, mobile user id, password and device id for a login call, and any of them may
 * be null.
 */
package com.ralvaren.ralvaren.app.feature.auth.domain.model.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LoginRequest(
    @SerializedName("email") val email: String?,
    @SerializedName("mobile_user_id") val mobileUserId: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("device_id") val deviceId: String?
) : Parcelable
