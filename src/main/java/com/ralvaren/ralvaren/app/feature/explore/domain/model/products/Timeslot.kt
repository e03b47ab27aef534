/*
 * Holds one time slot's start, end, remaining spaces and price, all as nullable strings read from
 * JSON keys, and lets it pass between Android components as a Parcelable. writeToParcel writes the
 * four strings in constructor order and CREATOR reads them back in that same order, so both must
 * change together.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Timeslot(
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?,
    @SerializedName("spaces_remaining")
    val spacesRemaining: String?,
    @SerializedName("price")
    val price: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeString(spacesRemaining)
        parcel.writeString(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Timeslot> = object : Parcelable.Creator<Timeslot> {
            override fun createFromParcel(parcel: Parcel): Timeslot {
                // Reads are positional: the first string becomes from, then to, spacesRemaining
                // and price, matching the write order above.
                return Timeslot(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Timeslot?> {
                return arrayOfNulls(size)
            }
        }
    }
}
