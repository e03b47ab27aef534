/*
 * Holds the reply to a redeem request, an optional list of tours and an optional user, with JSON
 * keys named through Gson's SerializedName.
 */
package com.ralvaren.ralvaren.app.feature.auth.domain.model.redeem

import android.os.Parcelable
import com.zaldelix.feature.experience.domain.model.Tour
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcel code, so Tour and User must also be parcelable.
 */
@Parcelize
@Serializable
data class RedeemResponse(
    @SerializedName("tours")
    val tours: List<Tour>?,
    @SerializedName("user")
    val user: User?
) : Parcelable
