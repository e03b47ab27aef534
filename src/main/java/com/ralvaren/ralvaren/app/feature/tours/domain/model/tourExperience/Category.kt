package com.ralvaren.ralvaren.app.feature.tours.domain.model.tourExperience

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The Gson and kotlinx.serialization annotations map the same JSON keys, and both fields accept
 * null.
 */
@Serializable
data class Category(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
