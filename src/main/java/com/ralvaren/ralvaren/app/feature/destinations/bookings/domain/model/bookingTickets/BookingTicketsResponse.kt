package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One ticket file of a booking: a PDF or an image at url. */
@Serializable
@Parcelize
data class BookingTicketsResponse(
    @SerializedName("filename") val filename: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("venue") val venue: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("reference_code") val referenceCode: String?
) : Parcelable
