/*
 * Carries the lead traveler's name for booking details.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads each field from its snake_case key, such as first_name.
 */
@Serializable
data class LeadTraveler(
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?
)
