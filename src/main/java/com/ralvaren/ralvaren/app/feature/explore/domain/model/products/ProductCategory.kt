/*
 * Holds a product category's id and name, both nullable, so a missing JSON field deserializes to
 * null instead of failing.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.products

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProductCategory(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
) :Parcelable
