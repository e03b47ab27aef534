package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The booked product of a BookingDetailsResponse; with Gson, absent keys leave these fields null.
 */
@Serializable
data class Product(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
