/*
 * Holds a traveler's redeem flag and venue tickets, read from the JSON keys redeem and
 * venue_tickets.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The ticket list and each ticket in it can be null.
 */
@Serializable
data class Traveler(
    @SerializedName("redeem")
    val redeem: Boolean?,
    @SerializedName("venue_tickets")
    val venueTickets: List<VenueTicket?>?
)
