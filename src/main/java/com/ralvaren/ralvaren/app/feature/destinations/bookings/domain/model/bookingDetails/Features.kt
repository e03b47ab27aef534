/*
 * Holds booking-detail feature flags and two colour settings, read by Gson from snake_case JSON
 * keys; every field is nullable, so a missing key becomes null.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The colours stay hex strings and type stays raw text; nothing here parses or checks them.
 */
@Serializable
data class Features(
    @SerializedName("clio_logo") val clioLogo: Boolean?,
    @SerializedName("cross_sales") val crossSales: Boolean?,
    @SerializedName("custom_footer") val customFooter: Boolean?,
    @SerializedName("primary_color_hex") val primaryColorHex: String?,
    @SerializedName("secondary_color_hex") val secondaryColorHex: String?,
    @SerializedName("type") val type: String?
)
