/*
 * Carries eight nullable text sections, filled by Gson from snake_case JSON keys and also marked
 * @Serializable, and moves them across Android Parcels. writeToParcel writes the strings in
 * constructor order, and CREATOR reads them back by position in that same order. Adding or
 * reordering a property therefore needs the same change in both places.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.explore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Information(
    @SerializedName("areas") val areas: String?,
    @SerializedName("exclusions") val exclusions: String?,
    @SerializedName("inclusions") val inclusions: String?,
    @SerializedName("know_before_you_book") val knowBeforeYouBook: String?,
    @SerializedName("know_before_you_go") val knowBeforeYouGo: String?,
    @SerializedName("mandatory_items") val mandatoryItems: String?,
    @SerializedName("opening_hours") val openingHours: String?,
    @SerializedName("starting_point") val startingPoint: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written by position with no tags. If this order drifted from the reads
        // below, exclusions text, for example, would silently land in areas, since every field is
        // a String?.
        parcel.writeString(areas)
        parcel.writeString(exclusions)
        parcel.writeString(inclusions)
        parcel.writeString(knowBeforeYouBook)
        parcel.writeString(knowBeforeYouGo)
        parcel.writeString(mandatoryItems)
        parcel.writeString(openingHours)
        parcel.writeString(startingPoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Information> = object : Parcelable.Creator<Information> {
            override fun createFromParcel(parcel: Parcel): Information {
                // Each readString fills the next constructor argument in turn and yields null
                // wherever null was written.
                return Information(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Information?> {
                return arrayOfNulls(size)
            }
        }
    }
}
