/*
 * Links a ticket string to a venue through venueId and adds a download status flag; Gson maps each
 * nullable field from its snake_case key.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class VenueTicket(
    @SerializedName("download_status")
    val downloadStatus: Boolean?,
    @SerializedName("ticket")
    val ticket: String?,
    @SerializedName("venue_id")
    val venueId: Int?
)
