/*
 * Holds an interest's id and name, mapped from JSON by Gson and marked for kotlinx serialization.
 * As a Parcelable it writes a presence marker, the optional id and then the name, and CREATOR must
 * read them back in that exact sequence.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.products

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class Interest(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marker tells whether the id is present
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, id 7 with name "Art" writes 1, 7, "Art", while a null id writes 0,
            // "Art".
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Interest> = object : Parcelable.Creator<Interest> {
            override fun createFromParcel(parcel: Parcel): Interest {
                // A 0 marker skips the id read, so the next read takes the name. Any other marker
                // reads the id first.
                return Interest(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Interest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
