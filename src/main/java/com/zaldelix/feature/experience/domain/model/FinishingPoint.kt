/*
 * Holds an optional address, coordinates and name for a finishing point, readable by Gson or
 * kotlinx serialization and passable as a Parcelable.
 */
package com.zaldelix.feature.experience.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the parcel writing and reading code from these constructor properties.
 */
@Parcelize
@Serializable
data class FinishingPoint(
    @SerializedName("address")
    val address: String?,
    @SerializedName("coordinates")
    val coordinates: Coordinates?,
    @SerializedName("name")
    val name: String?
) : Parcelable
