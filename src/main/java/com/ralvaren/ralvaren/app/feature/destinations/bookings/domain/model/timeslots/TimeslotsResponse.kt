/*
 * Describes a booking's timeslot result: its booking id, its reference code and a list of
 * Preference entries, each tying an order to a timeslot and venue.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.timeslots

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class TimeslotsResponse(
    @SerializedName("booking_id")
    val bookingId: String?,
    @SerializedName("preferences")
    val preferences: List<Preference>?,
    @SerializedName("reference_code")
    val referenceCode: String?
)
