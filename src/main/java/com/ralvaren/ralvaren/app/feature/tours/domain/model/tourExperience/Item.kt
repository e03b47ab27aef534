/*
 * Holds one tour item read from JSON. The Gson key names come from SerializedName, and the class
 * is also marked for kotlinx.serialization. Every field is nullable and has no default.
 */
package com.ralvaren.ralvaren.app.feature.tours.domain.model.tourExperience

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The lat and lon values are typed as String, so any numeric use needs a conversion by the caller.
 */
@Serializable
data class Item(
    @SerializedName("id") val id: Int?,
    @SerializedName("imageFile") val imageFile: String?,
    @SerializedName("index") val index: Int?,
    @SerializedName("langId") val langId: Int?,
    @SerializedName("lat") val lat: String?,
    @SerializedName("lon") val lon: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("secret")val secret: String?,
    @SerializedName("stories") val stories: List<Story>?,
    @SerializedName("thumbFile")val thumbFile: String?,
    @SerializedName("thumb_landscape_filename")
    val thumbLandscapeFilename: String?
)
