/*
 * Holds a tour's id, language id and name, read from the JSON keys id, lang_id and name.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingDetails

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Tour(
    @SerializedName("id")
    val id: String?,
    @SerializedName("lang_id")
    val langId: Int?,
    @SerializedName("name")
    val name: String?
)
