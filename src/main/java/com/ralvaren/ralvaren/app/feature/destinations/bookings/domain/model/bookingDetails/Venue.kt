/*
 * Holds one venue within booking details: its id, name, whether timeslots are active, and their
 * details, each nullable and mapped by Gson from snake_case JSON keys.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Venue(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("timeslot_active")
    val timeslotActive: Boolean?,
    @SerializedName("timeslot_details")
    val timeslotDetails: TimeslotDetails?
)
