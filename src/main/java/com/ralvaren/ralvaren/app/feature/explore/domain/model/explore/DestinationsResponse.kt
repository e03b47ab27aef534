/*
 * Holds five optional lists of Destinations that Gson fills from the snake_case JSON keys named in
 * @SerializedName, and carries them across Android parcels. writeToParcel writes the lists in a
 * fixed order: countries, destinations, interests, topDestinations, topInterests.
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must always
 * change together. Each list is framed as a presence flag, a size and then its items, and each
 * item is written and read by Destinations' own parcel code.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.explore

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class DestinationsResponse(
    @SerializedName("countries")
    val countries: List<Destinations>?,
    @SerializedName("destinations")
    val destinations: List<Destinations>?,
    @SerializedName("interests")
    val interests: List<Destinations>?,
    @SerializedName("top_destinations")
    val topDestinations: List<Destinations>?,
    @SerializedName("top_interests")
    val topInterests: List<Destinations>?
):Parcelable {
    /**
     * Returning 0 sets no content flags, such as the file-descriptor bit.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list becomes a single 0, while a present list becomes 1, its size and then its items.
     * For example, countries = [a, b] writes 1, 2, a's data and then b's data. An empty list
     * writes 1, 0, so it comes back as an empty list rather than null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (countries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val _countries = countries
            out.writeInt(_countries.size)
            for (_item in _countries) {
                _item.writeToParcel(out, flags)
            }
        }
        if (destinations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val _destinations = destinations
            out.writeInt(_destinations.size)
            for (_item in _destinations) {
                _item.writeToParcel(out, flags)
            }
        }
        if (interests == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val _interests = interests
            out.writeInt(_interests.size)
            for (_item in _interests) {
                _item.writeToParcel(out, flags)
            }
        }
        // The order of these blocks is the parcel layout, and createFromParcel consumes the same
        // sequence; swapping two blocks would misread every value after them.
        if (topDestinations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val _topDestinations = topDestinations
            out.writeInt(_topDestinations.size)
            for (_item in _topDestinations) {
                _item.writeToParcel(out, flags)
            }
        }
        if (topInterests == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val _topInterests = topInterests
            out.writeInt(_topInterests.size)
            for (_item in _topInterests) {
                _item.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DestinationsResponse> = object : Parcelable.Creator<DestinationsResponse> {
            // A 0 flag yields null and no size is read. Otherwise the size presizes an ArrayList,
            // and exactly that many items are read through Destinations.CREATOR.
            override fun createFromParcel(parcel: Parcel): DestinationsResponse {
                val _countries: ArrayList<Destinations>?
                if (parcel.readInt() == 0) {
                    _countries = null
                } else {
                    val _countries_size = parcel.readInt()
                    _countries = ArrayList<Destinations>(_countries_size)
                    for(_i in 0 until _countries_size) {
                        // Each item consumes what its own writeToParcel produced, so the next
                        // list's flag starts right after the last item of this one.
                        val _item: Destinations = Destinations.CREATOR.createFromParcel(parcel)
                        _countries.add(_item)
                    }
                }
                val _destinations: ArrayList<Destinations>?
                if (parcel.readInt() == 0) {
                    _destinations = null
                } else {
                    val _destinations_size = parcel.readInt()
                    _destinations = ArrayList<Destinations>(_destinations_size)
                    for(_i in 0 until _destinations_size) {
                        val _item: Destinations = Destinations.CREATOR.createFromParcel(parcel)
                        _destinations.add(_item)
                    }
                }
                val _interests: ArrayList<Destinations>?
                if (parcel.readInt() == 0) {
                    _interests = null
                } else {
                    val _interests_size = parcel.readInt()
                    _interests = ArrayList<Destinations>(_interests_size)
                    for(_i in 0 until _interests_size) {
                        val _item: Destinations = Destinations.CREATOR.createFromParcel(parcel)
                        _interests.add(_item)
                    }
                }
                val _topDestinations: ArrayList<Destinations>?
                if (parcel.readInt() == 0) {
                    _topDestinations = null
                } else {
                    val _topDestinations_size = parcel.readInt()
                    _topDestinations = ArrayList<Destinations>(_topDestinations_size)
                    for(_i in 0 until _topDestinations_size) {
                        val _item: Destinations = Destinations.CREATOR.createFromParcel(parcel)
                        _topDestinations.add(_item)
                    }
                }
                val _topInterests: ArrayList<Destinations>?
                if (parcel.readInt() == 0) {
                    _topInterests = null
                } else {
                    val _topInterests_size = parcel.readInt()
                    _topInterests = ArrayList<Destinations>(_topInterests_size)
                    for(_i in 0 until _topInterests_size) {
                        val _item: Destinations = Destinations.CREATOR.createFromParcel(parcel)
                        _topInterests.add(_item)
                    }
                }
                // The lists come back as newly built ArrayList instances, not the objects that
                // were written.
                return DestinationsResponse(
                    countries = _countries,
                    destinations = _destinations,
                    interests = _interests,
                    topDestinations = _topDestinations,
                    topInterests = _topInterests,
                )
            }

            // Returns an array of the requested length filled with nulls, as Parcelable.Creator
            // requires when arrays of this type are unparcelled.
            override fun newArray(size: Int): Array<out DestinationsResponse?> = arrayOfNulls(size)
        }
    }
}
