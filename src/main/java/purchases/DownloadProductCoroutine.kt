/*
 * Starts downloading a tour in one language from the purchases view model, logs analytics events
 * around it and keeps uiState in step with the download. DownloadHelper reports back through
 * callbacks. Progress writes the sizes and percentage into uiState. Failure launches
 * setFailedStateCoroutine in viewModelScope. Success launches ProcessDownloadedTourCoroutine with
 * the zip path.
 */
package purchases

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import app.download.DownloadHelper
import app.download.DownloadStatus
import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.launch

internal fun PurchasesViewModel.downloadProductCoroutine(tourId: Int, langId: Int) {
    // selectedRange stores the pair as tourId to langId, so tour 12 in language 3 is recorded as
    // (12, 3).
    uiState.value = uiState.value.copy(isDownloading = true, downloadStatus = DownloadStatus.IN_PROGRESS, selectedRange = tourId to langId)

    // network_status reads isOnline at the moment the download starts, not when it ends.
    ClioMuseApplication.getInstance().let { app ->
        AnalyticsLogger.logEvent(
            app,
            "tour_download_started",
            bundleOf(
                "tour_id" to tourId,
                "lang_id" to langId,
                "tour_format" to "",
                "component" to "",
                "network_status" to if (uiState.value.isOnline) "connected" else "disconnected"
            )
        )
    }

    // The progress callback writes uiState directly and logs a progress event on every call.
    // Failure and success work that needs suspension is launched in viewModelScope, which ties it
    // to the view model's lifetime.
    DownloadHelper.startDownload(
        context = ClioMuseApplication.getInstance(),
        tourId = tourId,
        langId = langId,
        onProgress = { progress, totalMB, downloadedMB, percentage ->
            uiState.value = uiState.value.copy(
                downloadProgress = progress,
                downloadedBytes = downloadedMB,
                expectedBytes = totalMB,
                downloadPercentage = percentage
            )

            ClioMuseApplication.getInstance().let { app ->
                AnalyticsLogger.logEvent(
                    app,
                    "tour_download_progress",
                    bundleOf(
                        "tour_id" to tourId,
                        "lang_id" to langId,
                        "tour_format" to "",
                        "state" to "in_progress"
                    )
                )
            }
        },
        onFailure = {
            viewModelScope.launch {
                // setFailedStateCoroutine suspends because it sends on eventChannel, so it has to
                // run inside a coroutine.
                setFailedStateCoroutine()
            }
        },
        onSuccess = { zipFilePath ->
            uiState.value = uiState.value.copy()
            viewModelScope.launch {
                // launch returns at once, so tour_download_ended is logged before this processing
                // finishes.
                ProcessDownloadedTourCoroutine(this@downloadProductCoroutine, zipFilePath, 1000L, tourId, langId)
            }

            ClioMuseApplication.getInstance().let { app ->
                AnalyticsLogger.logEvent(
                    app,
                    "tour_download_ended",
                    bundleOf(
                        "tour_id" to tourId,
                        "lang_id" to langId,
                        "tour_format" to "",
                        "component" to "",
                        "network_status" to if (uiState.value.isOnline) "connected" else "disconnected"
                    )
                )
            }
        }
    )
}
