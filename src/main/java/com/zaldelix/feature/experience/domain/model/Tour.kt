package com.zaldelix.feature.experience.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A tour in one language: what a redeemed code unlocks and what a downloaded tour.json holds. */
@Parcelize
@Serializable
data class Tour(
    @SerializedName("id") val id: Int,
    @SerializedName("langId") val langId: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String? = null,
    @SerializedName("imageFile") val imageFile: String? = null,
    @SerializedName("thumbFile") val thumbFile: String? = null,
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("lon") val lon: String? = null,
    @SerializedName("minZoom") val minZoom: Int? = null,
    @SerializedName("maxZoom") val maxZoom: Int? = null,
    @SerializedName("showRoute") val showRoute: Boolean? = null,
    @SerializedName("isIndoors") val isIndoors: Boolean? = null,
    @SerializedName("mapStyle") val mapStyle: String? = null,
    @SerializedName("startingPoint") val startingPoint: StartingPoint? = null,
    @SerializedName("finishingPoint") val finishingPoint: FinishingPoint? = null,
    @SerializedName("mapBounds") val mapBounds: MapBounds? = null,
    @SerializedName("points") val points: List<Point>? = null,
    @SerializedName("items") val items: List<Item>? = null
) : Parcelable
