/*
 * Groups a north-east and a south-west corner into one bounds value.
 */
package com.zaldelix.feature.experience.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable code, so NorthEast and SouthWest must also be parcelable
 * types.
 */
@Parcelize
@Serializable
data class MapBounds(
    @SerializedName("northEast") val northEast: NorthEast?,
    @SerializedName("southWest") val southWest: SouthWest?
) : Parcelable
