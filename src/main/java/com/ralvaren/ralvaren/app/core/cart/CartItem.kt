/*
 * Holds one booked cart line: the product, its passenger count, language, date and time, plus its
 * unit and total prices. Parcelable lets it pass through Android bundles, and the SerializedName
 * keys fix its Gson field names.
 */
package com.ralvaren.ralvaren.app.core.cart

import android.os.Parcelable

import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CartItem(
    @SerializedName("product") val product: ProductDetailsResponseItem,
    @SerializedName("passengerCount") val passengerCount: Int,
    @SerializedName("language") val language: String,
    @SerializedName("unitPrice") val unitPrice: Float,
    @SerializedName("totalPrice") val totalPrice: Float,
    @SerializedName("date") val date: String,
    @SerializedName("time") val time: String
) : Parcelable
