/*
 * Pairs a priority id with a timeslot id for a booking.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads them from priority_id and timeslot_id; either may be null.
 */
@Serializable
data class Preference(
    @SerializedName("priority_id")
    val priorityId: Int?,
    @SerializedName("timeslot_id")
    val timeslotId: Int?
)
