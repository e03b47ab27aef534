/*
 * Carries a nullable redeem code and device id, which Gson writes under code and device_id, and
 * can be passed in a Bundle as a Parcelable.
 */
package com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class RedeemRequest(
    @SerializedName("code") val code: String?,
    @SerializedName("device_id") val deviceId: String?
) : Parcelable
