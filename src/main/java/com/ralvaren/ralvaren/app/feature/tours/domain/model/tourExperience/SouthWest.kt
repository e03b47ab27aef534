package com.ralvaren.ralvaren.app.feature.tours.domain.model.tourExperience

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Same Int shape as NorthEast, so fractional coordinates will not fit here either.
 */
@Serializable
data class SouthWest(
    @SerializedName("lat")
    val lat: Int?,
    @SerializedName("lon")
    val lon: Int?
)
