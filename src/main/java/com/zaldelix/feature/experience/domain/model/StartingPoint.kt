/*
 * Holds a starting location's optional address, coordinates and name, annotated for Gson key
 * mapping, kotlinx serialization and Android parcelling between components.
 */
package com.zaldelix.feature.experience.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class StartingPoint(

    @SerializedName("address")
    val address: String?,

    @SerializedName("coordinates")
    val coordinates: Coordinates?,

    @SerializedName("name")
    val name: String?
) : Parcelable
