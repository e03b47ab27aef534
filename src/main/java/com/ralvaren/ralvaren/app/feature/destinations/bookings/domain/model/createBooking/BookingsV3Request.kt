/*
 * Request body of a new booking: who books which tour, for which date, time and language, with its
 * order items, an optional coupon code, a quantity and a currency code.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BookingsV3Request(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("tour_id") val tourId: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("time") val time: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("order_items") val orderItems: List<OrderItem>?,
    @SerializedName("coupon_code") val couponCode: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("currency") val currency: String?
)
