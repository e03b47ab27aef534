/*
 * Carries a nullable client token that Gson reads from the JSON key client_token.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.clientToken

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ClientTokenResponse(
    @SerializedName("client_token")
    val clientToken: String?
)
