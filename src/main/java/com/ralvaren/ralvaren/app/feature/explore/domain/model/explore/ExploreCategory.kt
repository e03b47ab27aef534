/*
 * Models an explore category whose id and name may both be null, mapped by Gson from the "id" and
 * "name" keys and passed between Android components as a Parcelable. writeToParcel writes a
 * presence flag, then the id, then the name, and createFromParcel reads that sequence back in the
 * same order.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.explore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class ExploreCategory(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * With id = 7 and name = null, this writes 1, 7 and then a null string. With id = null, only 0
     * precedes the name, so a null id and an id of 0 stay distinct.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val _id = id
            out.writeInt(_id)
        }
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExploreCategory> = object : Parcelable.Creator<ExploreCategory> {
            override fun createFromParcel(parcel: Parcel): ExploreCategory {
                val _id: Int?
                if (parcel.readInt() == 0) {
                    _id = null
                } else {
                    _id = parcel.readInt()
                }
                // readString returns null where writeString was given null, so a missing name
                // survives the round trip.
                val _name: String? = parcel.readString()
                return ExploreCategory(
                    id = _id,
                    name = _name,
                )
            }

            override fun newArray(size: Int): Array<out ExploreCategory?> = arrayOfNulls(size)
        }
    }
}
