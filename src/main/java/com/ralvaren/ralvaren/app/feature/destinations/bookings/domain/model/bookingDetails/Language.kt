/*
 * Pairs a numeric language id with its name; both are nullable, so a missing JSON key yields null.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Language(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
