/*
 * Holds one redeemed-tour record as decoded from a JSON response, with every field nullable so
 * that partial or sparse payloads still map. Coordinates arrive as strings and must be parsed
 * before any numeric use.
 */
package com.ralvaren.ralvaren.app.feature.tours.domain.model.redeemedTours

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemedToursResponse(
    @SerializedName("address")
    val address: String?,
    @SerializedName("admission")
    val admission: String?,
    @SerializedName("audioStatus")
    val audioStatus: Int?,
    @SerializedName("author")
    val author: String?,
    @SerializedName("authorDescription")
    val authorDescription: String?,
    @SerializedName("authorImage")
    val authorImage: String?,
    @SerializedName("categories")
    val categories: List<String?>?,
    @SerializedName("contributors")
    val contributors: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("groundImageFile")
    val groundImageFile: String?,
    @SerializedName("hasSponsor")
    val hasSponsor: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("imageFile")
    val imageFile: String?,
    @SerializedName("is_featured")
    val isFeatured: Boolean?,
    @SerializedName("isIndoors")
    val isIndoors: Boolean?,
    @SerializedName("langId")
    val langId: Int?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lon")
    val lon: String?,
    @SerializedName("maxZoom")
    val maxZoom: Int?,
    @SerializedName("minZoom")
    val minZoom: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("openHours")
    val openHours: String?,
    @SerializedName("showRoute")
    val showRoute: Boolean?,
    @SerializedName("sponsor")
    val sponsor: String?,
    @SerializedName("sponsorImage")
    val sponsorImage: String?,
    @SerializedName("sponsorTitle")
    val sponsorTitle: String?,
    @SerializedName("sponsorWebsite")
    val sponsorWebsite: String?,
    @SerializedName("stops")
    val stops: Int?,
    @SerializedName("stories")
    val stories: Int?,
    @SerializedName("telephone")
    val telephone: String?,
    @SerializedName("thumbFile")
    val thumbFile: String?,
    @SerializedName("type_id")
    val typeId: Int?,
    @SerializedName("userAccess")
    val userAccess: Boolean?,
    @SerializedName("value_id")
    val valueId: Int?,
    @SerializedName("website")
    val website: String?,
)
