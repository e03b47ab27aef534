/*
 * A parcelable, serializable category with an id, a name, an optional type and an optional list of
 * string values, each read from the JSON key of the same name.
 */
package com.zaldelix.feature.experience.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Category(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String? = null,
    @SerializedName("values") val values: List<String>? = null
) : Parcelable
