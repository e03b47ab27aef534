/*
 * Holds a point's latitude and longitude as nullable strings and an optional sequence number, for
 * JSON mapping.
 */
package com.ralvaren.ralvaren.app.feature.tours.domain.model.tourExperience

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Unlike SouthWest's Doubles, lat and lon stay strings, so callers must parse them before doing
 * any arithmetic.
 */
@Serializable
data class Point(
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lon")
    val lon: String?,
    @SerializedName("sequence")
    val sequence: Int?
)
