/*
 * Serves as a click callback that closes the product bottom sheet. Each call first logs a
 * close_sheet analytics event tagged with the sku, the product name and method "button", then
 * hides the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package productdetail.ui

import android.content.Context
import androidx.core.os.bundleOf
import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger

class CloseSheetAction(
    private val context: Context,
    private val sku: String,
    private val productName: String,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState
) : () -> Unit {
    override fun invoke() {
        val bundle = bundleOf(
            "sku" to sku,
            "product_name" to productName,
            "method" to "button"
        )
        AnalyticsLogger.logEvent(context, "close_sheet", bundle)
        // hide() suspends while the sheet animates, so it runs in a coroutine launched on the
        // given scope.
        scope.launch { sheetState.bottomSheetState.hide() }
    }
}
