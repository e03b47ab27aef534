/*
 * Handles a download click by logging click_download_tour and then starting
 * downloadProductCoroutine in viewModelScope.
 */
package purchases

import androidx.core.os.bundleOf as createBundle
import analytics.AnalyticsLogger.logEvent
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.launch

class DownloadTourHandler(
    private val context: Context,
    private val viewModel: PurchasesViewModel,
) : (Int, Int?) -> Unit {

    override fun invoke(tourId: Int, langId: Int?) {
        // A missing language id falls back to 2, and both the event and the download use that
        // value. For example, (15, null) downloads tour 15 in language 2.
        val effectiveLangId = langId ?: 2
        val b = createBundle(
            "tour_id" to tourId,
            "lang_id" to effectiveLangId,
            "filter" to " all_tours/downloads/tickets",
        )
        logEvent(context, "click_download_tour", b)

        viewModel.viewModelScope.launch {
            viewModel.downloadProductCoroutine(tourId, effectiveLangId)
        }
    }
}
