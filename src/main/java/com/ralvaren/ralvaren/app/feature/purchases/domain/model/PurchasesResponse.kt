/*
 * Describes one purchase record for a tour booking, annotated for both Gson and
 * kotlinx.serialization so either library can map the same JSON keys. Every field except tour_id
 * may be null.
 */
package com.ralvaren.ralvaren.app.feature.purchases.domain.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization requires tour_id in the input, because it is non-null and has no default.
 */
@Serializable
data class PurchasesResponse (


    @SerializedName("reference_code")
    val reference_code : String?,

    @SerializedName("travel_date")
    val travel_date : String?,

    @SerializedName("booking_date")
    val booking_date : String?,

    @SerializedName("ticket_included")
    val ticket_included : Boolean?,

    @SerializedName("lang_id")
    val lang_id : Int?,

    @SerializedName("product_code")
    val product_code :  String?,

    @SerializedName("tour_name")
    val tour_name :  String?,

    @SerializedName("tour_id")
    val tour_id :  Int,

    @SerializedName("tour_img")
    val tour_img :  String?,

    @SerializedName("tour_img_link")
    val tour_img_link :  String?

) {
    /**
     * This empty companion gives other code a receiver for extension functions declared on
     * PurchasesResponse.Companion.
     */
    companion object
}
