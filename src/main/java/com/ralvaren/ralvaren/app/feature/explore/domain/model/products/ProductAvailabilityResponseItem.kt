/*
 * Describes one date's availability, with an optional bookable flag, date, "per" value and a list
 * of possibly null timeslots, read from JSON and parcelled by hand. Every nullable field gets a
 * leading presence int so that null survives the round trip. The reader in CREATOR must consume
 * values in exactly the order writeToParcel produces them: bookable, date, per, then timeslots.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ProductAvailabilityResponseItem(
    @SerializedName("bookable")
    val bookable: Boolean?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("per")
    val per: String?,
    @SerializedName("timeslots")
    val timeslots: List<Timeslot?>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAvailabilityResponseItem> = object : Parcelable.Creator<ProductAvailabilityResponseItem> {
            override fun createFromParcel(parcel: Parcel): ProductAvailabilityResponseItem {
                // The arguments are evaluated in source order, so the reads follow the write order
                // in writeToParcel.
                return ProductAvailabilityResponseItem(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Allocates the list with the written size as its capacity, then reads
                        // that many entries.
                        val size = parcel.readInt()
                        ArrayList<Timeslot?>(size).apply { repeat(size) { add(
                            if (parcel.readInt() == 0) null else Timeslot.CREATOR.createFromParcel(parcel)
                        ) } }
                    }
                )
            }

            override fun newArray(size: Int): Array<ProductAvailabilityResponseItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A Boolean? uses two ints: null writes 0, true writes 1, 1, and false writes 1, 0.
            if (bookable == null) writeInt(0) else { writeInt(1); writeInt(if (bookable) 1 else 0) }
            writeString(date)
            writeString(per)
            if (timeslots == null) writeInt(0) else {
                writeInt(1); writeInt(timeslots.size)
                // Unlike the outer list, each timeslot gets its own presence int, so [a, null]
                // writes 1, 2, 1, a's fields, 0.
                timeslots.forEach { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } }
            }
        }
    }
}
