/*
 * Holds one story's text, media file names, category and ordering fields, all nullable, read from
 * JSON by Gson or kotlinx serialization and passed between Android components as a Parcelable.
 */
package com.zaldelix.feature.experience.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize writes only primary-constructor properties to the Parcel, so body properties such as
 * selected need IgnoredOnParcel.
 */
@Parcelize
@Serializable
data class Story(
    @SerializedName("audioFile")
    val audioFile: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("category")
    val category: Category?,
    @SerializedName("difficulty")
    val difficulty: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("imageFile")
    val imageFile: String?,
    @SerializedName("langId")
    val langId: Int?,
    @SerializedName("sequence_id")
    val sequenceId: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("videoFile")
    val videoFile: String?
) : Parcelable {
    /** Marks the story playing now in the map's lists (not part of tour.json). */
    @IgnoredOnParcel
    @kotlinx.serialization.Transient
    var selected: Boolean = false
    /**
     * Because selected is neither parceled nor kotlinx-serialized, it is false again in any
     * copy(), unparceled or kotlinx-decoded instance.
     */
    val isSelected get() = selected

    /**
     * This empty companion gives Story.Companion a receiver for extension members.
     */
    companion object
}
