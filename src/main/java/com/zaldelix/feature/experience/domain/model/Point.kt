/*
 * Holds a point's latitude and longitude as nullable strings plus a nullable sequence number,
 * readable from JSON keys and passable in Android parcels.
 */
package com.zaldelix.feature.experience.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Point(
    @field:SerializedName("lat")
    var lat: String?,
    @field:SerializedName("lon")
    var lon: String?,
    @field:SerializedName("sequence")
    var sequence: Int?
) : Parcelable
