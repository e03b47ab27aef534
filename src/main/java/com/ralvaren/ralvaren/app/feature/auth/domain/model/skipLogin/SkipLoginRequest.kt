/*
 * Carries an optional device identifier, sent under the JSON key device_id, and can be passed
 * between Android components.
 */
package com.ralvaren.ralvaren.app.feature.auth.domain.model.skipLogin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SkipLoginRequest(
    @SerializedName("device_id")
    val deviceId: String?,
) : Parcelable
