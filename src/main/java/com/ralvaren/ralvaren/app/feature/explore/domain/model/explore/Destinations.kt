/*
 * Destinations is parcelled by hand, mixing three ways of writing fields: writeString for strings,
 * writeValue for the nullable Ints and the id list, and writeTypedList for the gallery.
 * createFromParcel must read them back in exactly the same order and with the matching calls.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.explore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** A country, city, attraction or interest; a child points at its parent by parentId. */
@Serializable
data class Destinations(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("parent_id") val parentId: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("main_image") val mainImage: String?,
    @SerializedName("image_gallery") val imageGallery: List<ImageGallery>?,
    @SerializedName("products") val products: Int?,
    @SerializedName("sub_destinations_ids") val subDestinationsIds: List<Int>?
) : Parcelable {

    /**
     * The nullable Ints go through writeValue, which writes a type tag before each value, so a
     * null id, parentId or products reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeValue(parentId)
        parcel.writeString(image)
        parcel.writeString(mainImage)
        // For a null list, writeTypedList writes a length of -1, which createTypedArrayList reads
        // back as null. Each ImageGallery item is written through its own Parcelable code.
        parcel.writeTypedList(imageGallery)
        parcel.writeValue(products)
        // writeValue writes the whole list as a generic List, tagging each boxed Int, and writes a
        // null list as a null value.
        parcel.writeValue(subDestinationsIds)
    }

    /**
     * No file descriptors are parcelled, so this returns 0.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Destinations> = object : Parcelable.Creator<Destinations> {
            override fun createFromParcel(parcel: Parcel): Destinations {
                // readValue returns an untyped value, hence the casts. They hold only while this
                // order matches writeToParcel. The id list comes back as a list of Integers, so
                // the unchecked cast to List<Int> holds.
                return Destinations(
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createTypedArrayList(ImageGallery.CREATOR),
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    @Suppress("UNCHECKED_CAST") (parcel.readValue(Int::class.java.classLoader) as List<Int>?)
                )
            }

            // Used by the framework when it unparcels arrays of Destinations.
            override fun newArray(size: Int): Array<Destinations?> = arrayOfNulls(size)
        }
    }
}
