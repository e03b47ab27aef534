/*
 * A parcelable, serializable pair of nullable strings, lat and lon, read by Gson from the JSON
 * keys of the same names.
 */
package com.zaldelix.feature.experience.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Coordinates(
    @SerializedName("lat") val lat: String?,
    @SerializedName("lon") val lon: String?
) : Parcelable
