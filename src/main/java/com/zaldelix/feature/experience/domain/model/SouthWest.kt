/*
 * Holds nullable latitude and longitude as doubles, unlike Point's strings, read from JSON keys
 * lat and lon and passable in parcels.
 */
package com.zaldelix.feature.experience.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SouthWest(
    @field:SerializedName("lat")
    var lat: Double?,
    @field:SerializedName("lon")
    var lon: Double?
) : Parcelable
