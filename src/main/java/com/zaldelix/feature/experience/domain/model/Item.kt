/*
 * Models one experience item with its name, string coordinates, image file names and nested
 * stories, readable from JSON by Gson or kotlinx serialization and passable between Android
 * components as a Parcelable.
 */
package com.zaldelix.feature.experience.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson reads thumbLandscapeFilename from the key thumb_landscape_filename, while kotlinx
 * serialization uses the property name.
 */
@Parcelize
@Serializable
data class Item(

	@field:SerializedName("id")
	var id: Int,

	@field:SerializedName("imageFile")
	var imageFile: String?,

	@field:SerializedName("index")
	var index: Int?,

	@field:SerializedName("langId")
	var langId: Int?,

	@field:SerializedName("lat")
	var lat: String?,

	@field:SerializedName("lon")
	var lon: String?,

	@field:SerializedName("name")
	var name: String?,

	@field:SerializedName("secret")
	var secret: String?,

	@field:SerializedName("stories")
	var stories: List<Story>?,

	@field:SerializedName("thumbFile")
	var thumbFile: String?,

	@field:SerializedName("thumb_landscape_filename")
	var thumbLandscapeFilename: String?

) : Parcelable
