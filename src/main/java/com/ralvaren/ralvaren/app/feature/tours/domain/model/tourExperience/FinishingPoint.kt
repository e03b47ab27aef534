package com.ralvaren.ralvaren.app.feature.tours.domain.model.tourExperience

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson and kotlinx.serialization both map these fields, and any may be null.
 */
@Serializable
data class FinishingPoint(
    @SerializedName("address")
    val address: String?,
    @SerializedName("coordinates")
    val coordinates: Coordinates?,
    @SerializedName("name")
    val name: String?
)
