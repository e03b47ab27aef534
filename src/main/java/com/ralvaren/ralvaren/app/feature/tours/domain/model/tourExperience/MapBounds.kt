package com.ralvaren.ralvaren.app.feature.tours.domain.model.tourExperience

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Either corner is null when Gson finds no matching key.
 */
@Serializable
data class MapBounds(
    @SerializedName("northEast") val northEast: NorthEast?,
    @SerializedName("southWest") val southWest: SouthWest?
)
