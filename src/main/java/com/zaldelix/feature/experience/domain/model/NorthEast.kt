/*
 * Holds a latitude and longitude pair, read by Gson from the JSON keys "lat" and "lon".
 */
package com.zaldelix.feature.experience.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Either coordinate may be null, so callers must check both before using them.
 */
@Parcelize
@Serializable
data class NorthEast(
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lon")
    val lon: Double?
) : Parcelable
