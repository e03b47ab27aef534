/*
 * Holds the reference codes read from a JSON response.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBookingStripe

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Both the list and each code in it may be null.
 */
@Serializable
data class BookingStripeResponse(
    @SerializedName("referenceCodes")
    val referenceCodes: List<String?>?
)
