/*
 * Holds one product's details as read from a JSON response, with each property tied to its JSON
 * key through Gson's SerializedName so that snake_case keys such as average_rating fill camelCase
 * properties. Every property is nullable, and Gson leaves a property null when its key is absent,
 * so callers must null-check each one. Prices, rating average, distance and duration stay strings,
 * leaving any number parsing to callers.
 */
package com.ralvaren.ralvaren.app.feature.explore.domain.model.products

import android.os.Parcelable
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Author
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Information
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The SerializedName key names apply only to Gson; kotlinx.serialization ignores them and matches
 * the Kotlin property names instead. Parcelize builds the parcel code from the constructor
 * properties, so nested types such as Author and Sponsor must also be Parcelable.
 */
@Serializable
@Parcelize
data class ProductDetailsResponseItem(
    @SerializedName("author")
    val author: Author?,
    @SerializedName("average_rating")
    val averageRating: String?,
    @SerializedName("categories")
    val categories: List<ProductCategory>?,
    @SerializedName("cross_sales_ids")
    val crossSalesIds: List<String?>?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("destinations")
    val destinations: List<Destinations?>?,
    @SerializedName("distance")
    val distance: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("hasSponsor")
    val hasSponsor: Boolean?,
    @SerializedName("header_image")
    val headerImage: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("information")
    val information: Information?,
    @SerializedName("interests")
    val interests: List<Interest?>?,
    @SerializedName("isCombo")
    val isCombo: Boolean?,
    @SerializedName("languages")
    val languages: List<Language?>?,
    @SerializedName("permalink")
    val permalink: String?,
    @SerializedName("product_gallery")
    val productGallery: List<String?>?,
    @SerializedName("product_image")
    val productImage: String?,
    @SerializedName("product_large_image")
    val productLargeImage: String?,
    @SerializedName("rating_count")
    val ratingCount: Int?,
    @SerializedName("retail_price")
    val retailPrice: String?,
    @SerializedName("sales_price")
    val salesPrice: String?,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("sponsor")
    val sponsor: Sponsor?,
    @SerializedName("stops")
    val stops: String?,
    @SerializedName("stories")
    val stories: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("tour_id")
    val tourId: String?
) : Parcelable
