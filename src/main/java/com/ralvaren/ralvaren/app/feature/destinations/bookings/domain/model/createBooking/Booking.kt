/*
 * Holds a booking's product title, reference code and sku, each possibly null.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking

import kotlinx.serialization.Serializable

@Serializable
data class Booking(
    val productTitle: String?,
    val referenceCode: String?,
    val sku: String?
)
