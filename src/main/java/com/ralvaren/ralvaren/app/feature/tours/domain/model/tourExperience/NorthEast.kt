package com.ralvaren.ralvaren.app.feature.tours.domain.model.tourExperience

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Coordinates are Int, so fractional JSON values will not parse into these fields.
 */
@Serializable
data class NorthEast(
    @SerializedName("lat")
    val lat: Int?,
    @SerializedName("lon")
    val lon: Int?
)
