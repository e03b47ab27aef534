/*
 * Handles a tap on a purchase's reference code. It logs click_copy_ref_code with the product's
 * reference code, tour id, language id and an empty filter. It then asks the view model to copy
 * the reference code inside viewModelScope, so the copy is cancelled if the view model is cleared.
 */
package purchases

import androidx.core.os.bundleOf as createBundle
import analytics.AnalyticsLogger.logEvent
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.purchases.model.PurchasesModel
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import kotlinx.coroutines.launch

class CopyRefCodeHandler(
    private val context: Context,
    private val viewModel: PurchasesViewModel,
) : (PurchasesModel) -> Unit {

    override fun invoke(
        product: PurchasesModel,
    ) {
        with(product) {
            val b = createBundle(
                "reference_code" to referenceCode,
                "tour_id" to tourId,
                "lang_id" to langId,
                "filter" to "",
            )
            logEvent(context, "click_copy_ref_code", b)

            viewModel.viewModelScope.launch {
                viewModel.copyBookingRefCoroutine(referenceCode)
            }
        }
    }
}
