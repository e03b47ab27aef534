/*
 * Wraps the nullable list of search result items and parcels it so that a null list and an empty
 * list stay distinct. writeToParcel writes a presence flag, a count and then each item's own
 * parcel data in sequence. CREATOR reads the same sequence back and hands each item to
 * SearchProductsResponseItem.CREATOR.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SearchProductsResponse(
    @SerializedName("SearchProductsResponseItems")
    val searchProductsResponseItems: List<SearchProductsResponseItem>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = searchProductsResponseItems
        // A null list writes only the 0 flag, while an empty list writes 1 and then a size of 0.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            // Presence flag, then size, then each item
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                // Items are written inline with no length of their own, so this layout must match
                // what SearchProductsResponseItem.CREATOR reads.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchProductsResponse> =
            object : Parcelable.Creator<SearchProductsResponse> {
                override fun createFromParcel(parcel: Parcel): SearchProductsResponse {
                    val items: ArrayList<SearchProductsResponseItem>?
                    if (parcel.readInt() == 0) {
                        items = null
                    } else {
                        val size = parcel.readInt()
                        items = ArrayList(size)
                        var i = 0
                        // Reads exactly size items. For flag 1 and size 2, two items are decoded
                        // in order.
                        while (i != size) {
                            items.add(SearchProductsResponseItem.CREATOR.createFromParcel(parcel))
                            i++
                        }
                    }
                    return SearchProductsResponse(items)
                }

                override fun newArray(size: Int): Array<SearchProductsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
