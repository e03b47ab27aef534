/*
 * Author is parcelled by hand, so writeToParcel and CREATOR must agree on the field order: name,
 * image, then description.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.explore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/** The guide or museum that made a tour. */
@Serializable
data class Author(
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("description") val description: String?
) : Parcelable {

    /**
     * Writes the three strings in constructor order. writeString accepts null, so absent values
     * survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(description)
    }

    /**
     * No file descriptors are parcelled, so this returns 0.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = object : Parcelable.Creator<Author> {
            // Reads the fields back in the order writeToParcel wrote them; reordering only one
            // side would silently swap the fields.
            override fun createFromParcel(parcel: Parcel): Author {
                return Author(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Author?> = arrayOfNulls(size)
        }
    }
}
