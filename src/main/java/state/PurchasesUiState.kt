/*
 * Holds the purchases screen's state as an immutable data class and gives Java callers a masked
 * copy. Each call passes a new value for every field plus an Int mask. For each field whose bit is
 * set, the static copy keeps the current value; otherwise it takes the passed one. Callers must
 * still pass something for a field they mask out. isDownloading and downloadStatus sit outside the
 * mask, so this copy always carries them over unchanged from state.
 */
package state

import app.download.DownloadStatus
import app.purchases.model.PurchasesModel

/**
 * The purchases screen's state. The Java effects call the static copy below with a mask: a set bit
 * keeps the current value of that field (bit 0 = isLoading ... bit 12 = selection).
 */
data class PurchasesUiState(
    val isLoading: Boolean = false,
    @JvmField val purchases: List<PurchasesModel>? = null,
    val downloadedPurchases: List<PurchasesModel>? = null,
    val tickets: List<PurchasesModel>? = null,
    val upcomingPurchases: List<PurchasesModel>? = null,
    val selectedRange: Pair<Int, Int>? = null,
    val isOnline: Boolean = false,
    val isRefreshing: Boolean = false,
    val downloadProgress: Float = 0f,
    val downloadPercentage: String? = null,
    val downloadedBytes: String? = null,
    val expectedBytes: String? = null,
    val selection: PurchasesModel? = null,
    val isDownloading: Boolean = false,
    val downloadStatus: DownloadStatus = DownloadStatus.IDLE,
) {
    companion object {
        @JvmStatic
        fun copy(
            state: PurchasesUiState, isLoading: Boolean, purchases: List<PurchasesModel>?,
            downloadedPurchases: List<PurchasesModel>?, tickets: List<PurchasesModel>?,
            upcomingPurchases: List<PurchasesModel>?, selectedRange: Pair<Int, Int>?, isOnline: Boolean,
            isRefreshing: Boolean, downloadProgress: Float, downloadPercentage: String?, downloadedBytes: String?,
            expectedBytes: String?, selection: PurchasesModel?, mask: Int
        ): PurchasesUiState {
            // The infix and binds tighter than !=, so this tests one bit. With mask 0b101 (5),
            // keep(0) and keep(2) are true, so isLoading and downloadedPurchases stay as they were
            // and every other masked field takes the new value.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                isLoading = if (keep(0)) state.isLoading else isLoading,
                purchases = if (keep(1)) state.purchases else purchases,
                downloadedPurchases = if (keep(2)) state.downloadedPurchases else downloadedPurchases,
                tickets = if (keep(3)) state.tickets else tickets,
                upcomingPurchases = if (keep(4)) state.upcomingPurchases else upcomingPurchases,
                selectedRange = if (keep(5)) state.selectedRange else selectedRange,
                isOnline = if (keep(6)) state.isOnline else isOnline,
                isRefreshing = if (keep(7)) state.isRefreshing else isRefreshing,
                downloadProgress = if (keep(8)) state.downloadProgress else downloadProgress,
                downloadPercentage = if (keep(9)) state.downloadPercentage else downloadPercentage,
                downloadedBytes = if (keep(10)) state.downloadedBytes else downloadedBytes,
                expectedBytes = if (keep(11)) state.expectedBytes else expectedBytes,
                selection = if (keep(12)) state.selection else selection,
            )
        }
    }
}
