package com.ralvaren.ralvaren.app.feature.tours.domain.model.tourExperience

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Latitude and longitude are held as nullable strings, so callers must parse them before any
 * numeric use.
 */
@Serializable
data class Coordinates(
    @SerializedName("lat") val lat: String?,
    @SerializedName("lon") val lon: String?
)
