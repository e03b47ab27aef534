/*
 * Holds one search result that groups attractions, cities, countries and products, built from JSON
 * by key and passed between Android components as a Parcelable. writeToParcel writes the four
 * lists in a fixed order, and CREATOR reads them back in that same order, so the two must always
 * change together. A null list and an empty list stay distinct: null writes only a 0 flag, while
 * an empty list writes 1 and then size 0.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.search

import android.os.Parcel
import android.os.Parcelable
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The Gson keys match the property names, so kotlinx serialization, which uses property names,
 * sees the same JSON keys.
 */
@Serializable
data class SearchProductsResponseItem(
    @SerializedName("attractions")
    val attractions: List<Destinations>?,
    @SerializedName("cities")
    val cities: List<Destinations>?,
    @SerializedName("countries")
    val countries: List<Destinations>?,
    @SerializedName("products")
    val products: List<ProductResponse>?
) : Parcelable {
    /**
     * Returning 0 flags no special contents, such as file descriptors, in this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as a presence flag, then its size and items.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Attractions go first, then cities, countries and products; this order must match the
        // constructor argument order used in createFromParcel.
        if (attractions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attractions.size)
            val iterator = attractions.iterator()
            while (iterator.hasNext()) {
                // Each element writes its own fields inline with no type tag, so the reader must
                // already know which CREATOR to use.
                iterator.next().writeToParcel(dest, flags)
            }
        }
        if (cities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cities.size)
            val iterator = cities.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }
        if (countries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countries.size)
            val iterator = countries.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }
        // Products hold ProductResponse items, so the reader uses ProductResponse.CREATOR instead
        // of Destinations.CREATOR.
        if (products == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(products.size)
            val iterator = products.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchProductsResponseItem> =
            object : Parcelable.Creator<SearchProductsResponseItem> {
                override fun createFromParcel(source: Parcel): SearchProductsResponseItem =
                    SearchProductsResponseItem(
                        if (source.readInt() == 0) null
                        else {
                            // For example, a flag of 1 followed by size 2 reads two Destinations
                            // back to back, while a flag of 0 skips the size read and yields null.
                            val size = source.readInt()
                            // MutableList calls the lambda once per index in ascending order, so
                            // items are taken from the parcel in the order they were written.
                            MutableList(size) {
                                Destinations.CREATOR.createFromParcel(source)
                            }
                        },
                        if (source.readInt() == 0) null
                        else {
                            val size = source.readInt()
                            MutableList(size) {
                                Destinations.CREATOR.createFromParcel(source)
                            }
                        },
                        if (source.readInt() == 0) null
                        else {
                            val size = source.readInt()
                            MutableList(size) {
                                Destinations.CREATOR.createFromParcel(source)
                            }
                        },
                        if (source.readInt() == 0) null
                        else {
                            val size = source.readInt()
                            MutableList(size) {
                                ProductResponse.CREATOR.createFromParcel(source)
                            }
                        }
                    )

                // Android uses this to allocate an array of the requested length with every slot
                // null.
                override fun newArray(size: Int): Array<SearchProductsResponseItem?> =
                    arrayOfNulls(size)
            }
    }
}
