/*
 * The bookings the server returns for a booking request; the list is null when the key is absent.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BookingsV3Response(
    @SerializedName("bookings") val bookings: List<Booking>?
)
