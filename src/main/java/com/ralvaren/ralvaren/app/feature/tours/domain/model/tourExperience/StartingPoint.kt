package com.ralvaren.ralvaren.app.feature.tours.domain.model.tourExperience

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson and kotlinx key names match, so both read the same JSON fields.
 */
@Serializable
data class StartingPoint(

    @SerializedName("address")
    val address: String?,

    @SerializedName("coordinates")
    val coordinates: Coordinates?,

    @SerializedName("name")
    val name: String?
)
