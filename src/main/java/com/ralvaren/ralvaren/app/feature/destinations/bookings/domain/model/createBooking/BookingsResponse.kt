/*
 * Wraps a list of reference codes, where the list itself and each code may be null.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class BookingsResponse(
    @SerializedName("referenceCodes")
    val referenceCodes: List<String?>?
)
