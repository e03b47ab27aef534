/*
 * Carries a sponsor's image, name and section title, each nullable; Gson maps the section_title
 * key to sectionTitle, and Parcelable lets an instance travel inside a Bundle or Intent.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.products

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Sponsor(
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("section_title")
    val sectionTitle: String?
) : Parcelable
