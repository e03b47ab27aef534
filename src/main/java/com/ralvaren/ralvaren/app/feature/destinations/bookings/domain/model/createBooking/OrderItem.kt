/*
 * Holds one order line, made of a product, an amount, a travel slot and a traveller count, where
 * every field may be null.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the snake_case keys below, but kotlinx serialization ignores SerializedName and uses
 * the property names.
 */
@Serializable
data class OrderItem(
    @SerializedName("product_code")
    val productCode: String?,

    @SerializedName("product_language")
    val productLanguage: String?,

    @SerializedName("amount")
    val amount: Double?,

    @SerializedName("travel_date")
    val travelDate: String?,

    @SerializedName("travel_time")
    val travelTime: String?,

    @SerializedName("travellers")
    val travellers: Int?
)
