/*
 * Availability window with an id and start and end time strings; SerializedName maps the
 * snake_case keys for Gson, and all fields are nullable.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Available(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("valid_from_time")
    val validFromTime: String?,
    @SerializedName("valid_to_time")
    val validToTime: String?
)
