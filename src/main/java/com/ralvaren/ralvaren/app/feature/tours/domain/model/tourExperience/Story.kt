package com.ralvaren.ralvaren.app.feature.tours.domain.model.tourExperience

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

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
) {
    /**
     * An empty companion object still lets extension functions be declared on Story.Companion.
     */
    companion object
}
