package app.purchases.model

import java.time.Instant

/**
 * isUpcoming is fixed at construction; a null travel date gives false, and text that is not an
 * ISO-8601 instant makes Instant.parse throw.
 */
data class PurchasesModel(
    val booking_date: String?,
    val lang_id: Int?,
    val product_code: String?,
    val reference_code: String?,
    val ticket_included: Boolean?,
    val tour_id: Int,
    val tour_img: String?,
    val tour_name: String?,
    val travel_date: String?,
    val isDownloaded: Boolean = false,
    val tour_img_link: String?,
    val fileUrl: String? = null,
) {
    // True when the travel date lies in the future.
    val isUpcoming: Boolean = travel_date?.let { Instant.parse(it).isAfter(Instant.now()) } ?: false
}
