/*
 * Carries the client secret and payment intent id returned for a payment; either field may be
 * null.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.stripe

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class StripeResponse(
    @SerializedName("clientSecret") val clientSecret: String?,
    @SerializedName("paymentIntentId") val paymentIntentId: String?
)
