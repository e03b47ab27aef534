package app.purchases.model

import java.time.Instant

/**
 * isUpcoming is fixed at construction; a null travel date gives false, and text that is not an
 * ISO-8601 instant makes Instant.parse throw.
 */
data class PurchasesModel(
    val bookingDate: String?,
    @JvmField val langId: Int?,
    val productCode: String?,
    val referenceCode: String?,
    val ticketIncluded: Boolean?,
    @JvmField val tourId: Int,
    val tourImg: String?,
    val tourName: String?,
    val travelDate: String?,
    @JvmField val isDownloaded: Boolean = false,
    val tourImgLink: String?,
    val fileUrl: String? = null,
) {
    // True when the travel date lies in the future.
    @JvmField val isUpcoming: Boolean = travelDate?.let { Instant.parse(it).isAfter(Instant.now()) } ?: false

    companion object {
        /** The Java effects' copy: a set mask bit keeps that field (bit 9 = isDownloaded, bit 11 = fileUrl). */
        @JvmStatic
        fun copy(model: PurchasesModel, isDownloaded: Boolean, fileUrl: String?, mask: Int): PurchasesModel = model.copy(
            isDownloaded = if (mask and (1 shl 9) != 0) model.isDownloaded else isDownloaded,
            fileUrl = if (mask and (1 shl 11) != 0) model.fileUrl else fileUrl,
        )
    }
}
