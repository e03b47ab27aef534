/*
 * Links one order to a chosen timeslot and venue; Gson fills each field from its snake_case key
 * and leaves it null when the key is absent.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.timeslots

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Preference(
    @SerializedName("order_id")
    val orderId: Int?,
    @SerializedName("timeslot_id")
    val timeslotId: Int?,
    @SerializedName("venue_id")
    val venueId: Int?
)
