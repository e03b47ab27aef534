/*
 * Holds a product image pair that Gson fills from the JSON keys "image" and "main_image", and that
 * kotlinx serialization and Android parcels can also carry. writeToParcel writes the two strings
 * in declaration order, and CREATOR reads them back in that same order.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.products

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class ImageGallery(
    @SerializedName("image")
    val image: String?,
    @SerializedName("main_image")
    val mainImage: String?
): Parcelable {
    /**
     * Parcel.writeString accepts null, so a missing image needs no presence marker here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(mainImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageGallery> = object : Parcelable.Creator<ImageGallery> {
            override fun createFromParcel(parcel: Parcel): ImageGallery {
                // Arguments are read left to right, so the first string becomes image and the
                // second mainImage. Reordering either side silently swaps the fields.
                return ImageGallery(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ImageGallery?> {
                return arrayOfNulls(size)
            }
        }
    }
}
