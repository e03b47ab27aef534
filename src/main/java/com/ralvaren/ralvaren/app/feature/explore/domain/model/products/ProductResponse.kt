/*
 * Holds one product record decoded from JSON by Gson through the @SerializedName keys, and lets it
 * be passed between Android components as a Parcelable. Every property is nullable and defaults to
 * null, so an absent key leaves it null. writeToParcel writes the fields in constructor order and
 * CREATOR reads them back in exactly that order, then rebuilds the object through the positional
 * constructor. The two methods share one implicit layout: changing, adding or reordering a field
 * in one without the other shifts every later read. Nested Author, Information, Destinations and
 * other element types are written and read through their own writeToParcel and CREATOR.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.products

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Author
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Information
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ProductResponse(
    @SerializedName("author")
    val author: Author? = null,

    @SerializedName("average_rating")
    val averageRating: String? = null,

    @SerializedName("categories")
    val categories: List<ProductCategory>? = null,

    @SerializedName("cross_sales_ids")
    val crossSalesIds: List<String>? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("destinations")
    val destinations: List<Destinations>? = null,

    @SerializedName("distance")
    val distance: String? = null,

    @SerializedName("duration")
    val duration: String? = null,

    @SerializedName("hasSponsor")
    val hasSponsor: Boolean? = null,

    @SerializedName("header_image")
    val headerImage: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("information")
    val information: Information? = null,

    @SerializedName("interests")
    val interests: List<Interest>? = null,

    @SerializedName("isCombo")
    val isCombo: Boolean? = null,

    @SerializedName("languages")
    val languages: List<Language>? = null,

    @SerializedName("permalink")
    val permalink: String? = null,

    @SerializedName("product_gallery")
    val productGallery: List<String>? = null,

    @SerializedName("product_image")
    val productImage: String? = null,

    @SerializedName("product_large_image")
    val productLargeImage: String? = null,

    @SerializedName("rating_count")
    val ratingCount: Int? = null,

    @SerializedName("retail_price")
    val retailPrice: String? = null,

    @SerializedName("sales_price")
    val salesPrice: String? = null,

    @SerializedName("sku")
    val sku: String? = null,

    @SerializedName("sponsor")
    val sponsor: Sponsor? = null,

    @SerializedName("stops")
    val stops: String? = null,

    @SerializedName("stories")
    val stories: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("tour_id")
    val tourId: String? = null,
) : Parcelable {
    // Returns 0 because nothing written here is a file descriptor; nested objects are not asked
    // for their own flags.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag; lists also by their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested objects are written inline through their own writeToParcel rather than
        // writeParcelable, so no class name goes into the parcel and the reader must call the
        // matching CREATOR directly.
        if (author == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            author.writeToParcel(parcel, flags)
        }
        // writeString encodes null by itself, so strings need no presence flag and readString
        // gives the null back.
        parcel.writeString(averageRating)
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size precedes the elements so the reader knows how many to read; an empty list
            // writes 1 then 0, which stays distinct from null, which writes only 0.
            parcel.writeInt(categories.size)
            val iterator = categories.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, flags)
            }
        }
        // writeStringList records null by itself, and createStringArrayList on the read side
        // returns null for it, so no flag is written here.
        parcel.writeStringList(crossSalesIds)
        parcel.writeString(description)
        if (destinations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(destinations.size)
            val iterator2 = destinations.iterator()
            while (iterator2.hasNext()) {
                iterator2.next().writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(distance)
        parcel.writeString(duration)
        // A Boolean takes two ints: the flag, then 1 or 0. For example, hasSponsor = false writes
        // 1, 0; true writes 1, 1; null writes just 0.
        if (hasSponsor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasSponsor) 1 else 0)
        }
        parcel.writeString(headerImage)
        // For example, id = 42 writes 1 then 42, and null writes just 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (information == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            information.writeToParcel(parcel, flags)
        }
        if (interests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interests.size)
            val iterator3 = interests.iterator()
            while (iterator3.hasNext()) {
                iterator3.next().writeToParcel(parcel, flags)
            }
        }
        if (isCombo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCombo) 1 else 0)
        }
        if (languages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(languages.size)
            val iterator4 = languages.iterator()
            while (iterator4.hasNext()) {
                iterator4.next().writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(permalink)
        parcel.writeStringList(productGallery)
        parcel.writeString(productImage)
        parcel.writeString(productLargeImage)
        if (ratingCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ratingCount)
        }
        parcel.writeString(retailPrice)
        parcel.writeString(salesPrice)
        parcel.writeString(sku)
        // Sponsor is read back on the other side through parcelableCreator<Sponsor>(), so its
        // writeToParcel and that creator must agree on the layout.
        if (sponsor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sponsor.writeToParcel(parcel, flags)
        }
        parcel.writeString(stops)
        parcel.writeString(stories)
        parcel.writeString(thumbnail)
        parcel.writeString(title)
        // tourId is the last value written, and the reader must consume it last.
        parcel.writeString(tourId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductResponse> = object : Parcelable.Creator<ProductResponse> {
            override fun createFromParcel(parcel: Parcel): ProductResponse {
                // Each conditional readInt consumes a presence flag; only when it is non-zero does
                // the payload that follows get read, mirroring the branches of writeToParcel one
                // for one.
                val customAuthor = if (parcel.readInt() == 0) null else Author.CREATOR.createFromParcel(parcel)
                val customAverageRating = parcel.readString()
                val customInformation = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The size read from the parcel is used both as the initial capacity and as
                    // the loop count, so exactly that many elements are consumed before the next
                    // field.
                    ArrayList<ProductCategory>(size).apply {
                        repeat(size) {
                            // parcelableCreator looks up the CREATOR of ProductCategory, so the
                            // elements are rebuilt by that class's own reader.
                            add(parcelableCreator<ProductCategory>().createFromParcel(parcel))
                        }
                    }
                }
                // Reads what writeStringList wrote for crossSalesIds, returning null when null was
                // written.
                val customCrossSalesIds = parcel.createStringArrayList()
                val customDescription = parcel.readString()
                val customNotes = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Destinations>(size).apply {
                        repeat(size) {
                            add(Destinations.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // These two strings are the distance and duration values written at that point.
                val customPaymentMethods = parcel.readString()
                val customTotalCost = parcel.readString()
                // Reads the Boolean written for hasSponsor: after a non-zero flag, any non-zero
                // int becomes true, so 1, 1 gives true and 1, 0 gives false.
                val customSurcharge = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val customPickupLocation = parcel.readString()
                // Reads the id written as flag then value; a 0 flag gives null without consuming a
                // value.
                val customId = if (parcel.readInt() == 0) null else parcel.readInt()
                val customCancellationPolicies = if (parcel.readInt() == 0) null else Information.CREATOR.createFromParcel(parcel)
                val customPickupPoints = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Interest>(size).apply {
                        repeat(size) {
                            add(Interest.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // Reads the isCombo Boolean, using the same flag and value scheme as hasSponsor.
                val customSpecialInfo = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val customGeneralInfo = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Language>(size).apply {
                        repeat(size) {
                            add(Language.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val customPermalink = parcel.readString()
                val customProductGallery = parcel.createStringArrayList()
                val customProductImage = parcel.readString()
                val customProductLargeImage = parcel.readString()
                // Reads ratingCount as flag then value.
                val customRatingCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val customRetailPrice = parcel.readString()
                val customSalesPrice = parcel.readString()
                val customSku = parcel.readString()
                // The flag is read before the creator is called, so a null sponsor consumes one
                // int only.
                val customSponsor = if (parcel.readInt() == 0) null else parcelableCreator<Sponsor>().createFromParcel(parcel)
                val customStops = parcel.readString()
                val customStories = parcel.readString()
                val customThumbnail = parcel.readString()
                val customTitle = parcel.readString()
                val customTourId = parcel.readString()
                // Arguments are matched by position, not by the local variable names, so this list
                // must follow the constructor's parameter order exactly. For example, the ninth
                // argument becomes hasSponsor and the eleventh becomes id.
                val customProductResponse = ProductResponse(
                    customAuthor,
                    customAverageRating,
                    customInformation,
                    customCrossSalesIds,
                    customDescription,
                    customNotes,
                    customPaymentMethods,
                    customTotalCost,
                    customSurcharge,
                    customPickupLocation,
                    customId,
                    customCancellationPolicies,
                    customPickupPoints,
                    customSpecialInfo,
                    customGeneralInfo,
                    customPermalink,
                    customProductGallery,
                    customProductImage,
                    customProductLargeImage,
                    customRatingCount,
                    customRetailPrice,
                    customSalesPrice,
                    customSku,
                    customSponsor,
                    customStops,
                    customStories,
                    customThumbnail,
                    customTitle,
                    customTourId
                )
                return customProductResponse
            }

            // Used by Parcel when it reads arrays of ProductResponse; the slots start null and are
            // filled one by one as elements are read.
            override fun newArray(size: Int): Array<ProductResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
