package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The supplier of a BookingDetailsResponse; with Gson, absent keys leave these fields null.
 */
@Serializable
data class Supplier(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
