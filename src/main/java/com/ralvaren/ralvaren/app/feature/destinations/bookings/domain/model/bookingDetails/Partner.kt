/*
 * Describes a booking partner by name, logo and features.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson maps each nullable field from the key named in its annotation.
 */
@Serializable
data class Partner(
    @SerializedName("features")
    val features: Features?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("name")
    val name: String?
)
