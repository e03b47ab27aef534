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
    @SerializedName("name") val name: String?
) : Parcelable
