package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingRedeem

import com.google.gson.annotations.SerializedName
import com.zaldelix.feature.experience.domain.model.Tour
import kotlinx.serialization.Serializable

/** The tours a redeemed code unlocked for the signed-in user. */
@Serializable
data class BookingRedeemResponse(
    @SerializedName("tours") val tours: List<Tour>?
)
