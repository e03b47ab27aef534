/*
 * Holds a booking timeslot's available entries, preferences and travel-in timeslot id, read from
 * snake_case JSON keys.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The available list and each of its entries can be null, so callers check both levels.
 */
@Serializable
data class TimeslotDetails(
    @SerializedName("available")
    val available: List<Available?>?,
    @SerializedName("preferences")
    val preferences: List<Preference>?,
    @SerializedName("travel_in_timeslot_id")
    val travelInTimeslotId: Int?
)
