package productdetail.ui

import android.content.Context
import androidx.core.os.bundleOf
import c0.X_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger

class CloseSheetAction(
    private val context: Context,
    private val sku: String,
    private val productName: String,
    private val scope: CoroutineScope,
    private val sheetState: X_2
) : () -> Unit {
    override fun invoke() {
        val bundle = bundleOf(
            "sku" to sku,
            "product_name" to productName,
            "method" to "button"
        )
        AnalyticsLogger.logEvent(context, "close_sheet", bundle)
        // The event is logged before this launch, so it is still recorded if scope is already
        // cancelled.
        scope.launch { sheetState.a.d() }
    }
}
