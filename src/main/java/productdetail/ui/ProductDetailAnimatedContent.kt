package productdetail.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import analytics.AnalyticsLogger
import app.state.ProductDetailState
import kotlinx.coroutines.CoroutineScope
import material.BottomSheetState

/**
 * Content block for an AnimatedVisibility scope. On each call it reads the current state, builds
 * fresh handlers, and passes everything to BookingBottomSheetContent.
 */
class ProductDetailAnimatedContent(
    private val detailState: ProductDetailState,
    private val onValueChanged: (String) -> Unit,
    private val imageUrls: List<String>,
    private val labels: List<String>,
    private val selectedValueState: MutableState<String>,
    private val listState: MutableState<List<String>>,
    private val context: Context,
    private val sku: String,
    private val productName: String,
    private val coroutineScope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val selectedIndexState: MutableState<Int>,
    private val pageIndexState: MutableState<Int>,
    private val totalCountState: MutableState<Int>,
    private val stringState: MutableState<String?>,
    private val visibleState: MutableState<Boolean>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Reading the state values here ties this block's recomposition to changes in them.
        val selectedValue = selectedValueState.value
        val list = listState.value
        val loading = detailState.timesLoading
        val closeAction = CloseSheetAction(context, sku, productName, coroutineScope, sheetState)
        val dateHandler = DateChangeHandler(context, sku, productName, selectedIndexState, pageIndexState, totalCountState)
        // The event is logged with the raw value, null included, but the stored value falls back
        // to "1" when it is null.
        val travellerPicker = { value: String? ->
            AnalyticsLogger.logEvent(
                context,
                "select_travelers",
                bundleOf("sku" to sku, "product_name" to productName, "value" to value),
            )
            selectedValueState.value = value ?: "1"
        }
        // Unlike the traveller picker, a null value is stored as is, so stringState can become
        // null.
        val languagePicker = { value: String? ->
            AnalyticsLogger.logEvent(
                context,
                "select_language",
                bundleOf("sku" to sku, "product_name" to productName, "value" to value),
            )
            stringState.value = value
        }
        composer.L(-1219519892)
        var rememberedValue: Any? = composer.f()
        // A new lambda is built only when the value read is Composer.Empty; otherwise the earlier
        // instance is reused, keeping its identity across recompositions.
        if (rememberedValue == Composer.Empty) {
            rememberedValue = { value: Boolean -> visibleState.value = value }
            composer.D(rememberedValue)
        }
        // This unchecked cast relies on that slot only ever holding this Boolean callback.
        val onVisibilityChange = rememberedValue as (Boolean) -> Unit
        composer.C()
        // The arguments are positional, so their order must match BookingBottomSheetContent's
        // parameters; the trailing integers are passed unchanged.
        BookingBottomSheetContent(
            closeAction,
            dateHandler,
            onValueChanged,
            selectedValue,
            travellerPicker,
            languagePicker,
            imageUrls,
            labels,
            list,
            onVisibilityChange,
            loading,
            composer,
            958398464,
            0,
            0
        )
    }
}
