/*
 * Carries a nullable list of product availability items, filled from JSON under the
 * "productAvailabilityResponseItems" key and passed between Android components as a hand-written
 * Parcelable. writeToParcel writes a presence int, then the list size, then each item's fields
 * inline. CREATOR reads them back in that same order and hands each element to
 * ProductAvailabilityResponseItem.CREATOR. Changes to one side must be mirrored on the other.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ProductAvailabilityResponse(
    @SerializedName("productAvailabilityResponseItems")
    val productAvailabilityResponseItems: List<ProductAvailabilityResponseItem>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAvailabilityResponse> = object : Parcelable.Creator<ProductAvailabilityResponse> {
            override fun createFromParcel(parcel: Parcel): ProductAvailabilityResponse {
                return ProductAvailabilityResponse(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The size follows the presence flag, so two items give the stream 1, 2,
                        // followed by each item's fields.
                        val size = parcel.readInt()
                        ArrayList<ProductAvailabilityResponseItem>(size).apply { repeat(size) { add(
                            ProductAvailabilityResponseItem.CREATOR.createFromParcel(parcel)
                        ) } }
                    }
                )
            }

            override fun newArray(size: Int): Array<ProductAvailabilityResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (productAvailabilityResponseItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productAvailabilityResponseItems.size)
            // Elements get no per-element presence int, which matches the reader calling the item
            // CREATOR directly for every slot.
            productAvailabilityResponseItems.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
