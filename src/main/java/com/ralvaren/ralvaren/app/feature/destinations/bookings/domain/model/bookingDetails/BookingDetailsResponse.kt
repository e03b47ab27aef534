/*
 * Holds the booking details returned for one booking, as a data class with one property per JSON
 * field. Gson fills each property from the snake_case key named in its @SerializedName, and the
 * class is also marked @Serializable for kotlinx.serialization.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson leaves a property null when its key is absent or null, so callers must null-check every
 * property, including each entry in the tours, travelers and venues lists.
 */
@Serializable
data class BookingDetailsResponse(
    @SerializedName("booking_date")
    val bookingDate: String?,
    @SerializedName("booking_id")
    val bookingId: Int?,
    @SerializedName("combo")
    val combo: Boolean?,
    @SerializedName("important_info")
    val importantInfo: String?,
    @SerializedName("language")
    val language: Language?,
    @SerializedName("lead_traveler")
    val leadTraveler: LeadTraveler?,
    @SerializedName("partner")
    val partner: Partner?,
    @SerializedName("product")
    val product: Product?,
    @SerializedName("redeem_url")
    val redeemUrl: String?,
    @SerializedName("reference_code")
    val referenceCode: String?,
    @SerializedName("shorten_url")
    val shortenUrl: String?,
    @SerializedName("supplier")
    val supplier: Supplier?,
    @SerializedName("tours")
    val tours: List<Tour?>?,
    @SerializedName("travel_date")
    val travelDate: String?,
    @SerializedName("travelers")
    val travelers: List<Traveler?>?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("venues")
    val venues: List<Venue?>?
)
