/*
 * Builds the booking bottom sheet content shown inside an animated visibility block. It reads the
 * selected traveller value, the string list and the loading flag from state holders. It creates
 * the close, date-change and picker callbacks and passes them, with the images and labels, to
 * BookingBottomSheetContent. Each picker logs an analytics event tagged with the sku and product
 * name before writing the chosen value back into state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package productdetail.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import analytics.AnalyticsLogger
import app.state.ProductDetailState
import kotlinx.coroutines.CoroutineScope
import unnamed.BookingBottomSheetContent
import androidx.compose.material3.BottomSheetScaffoldState

class ProductDetailAnimatedContent(
    private val detailState: ProductDetailState,
    private val onValueChanged: (String?) -> Unit,
    private val imageUrls: List<String>,
    private val labels: List<String>,
    private val selectedValueState: MutableState<String>,
    private val listState: MutableState<List<String>>,
    private val context: Context,
    private val sku: String,
    private val productName: String,
    private val coroutineScope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val selectedIndexState: MutableState<Int>,
    private val pageIndexState: MutableState<Int>,
    private val totalCountState: MutableState<Int>,
    private val stringState: MutableState<String?>,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading .value on these states subscribes this composable, so a change to either one
        // recomposes it with the new value.
        val selectedValue = selectedValueState.value
        val list = listState.value
        // Taken from the detail state on each composition and passed last, as the loading
        // argument.
        val loading = detailState.timesLoading
        // Both handlers are rebuilt on every recomposition, unlike the remembered visibility
        // callback below.
        val closeAction = CloseSheetAction(context, sku, productName, coroutineScope, sheetState)
        val dateHandler = DateChangeHandler(context, sku, productName, selectedIndexState, pageIndexState, totalCountState)
        // A null pick is logged as null but stored as "1", since this state holds a non-null
        // String.
        val travellerPicker = { value: String? ->
            AnalyticsLogger.logEvent(
                context,
                "select_travelers",
                bundleOf("sku" to sku, "product_name" to productName, "value" to value),
            )
            selectedValueState.value = value ?: "1"
        }
        // Here null is stored unchanged, because this state accepts null.
        val languagePicker = { value: String? ->
            AnalyticsLogger.logEvent(
                context,
                "select_language",
                bundleOf("sku" to sku, "product_name" to productName, "value" to value),
            )
            stringState.value = value
        }
        // Remembered, so the lambda keeps its identity across recompositions.
        val onVisibilityChange = remember { { value: Boolean -> visibleState.value = value } }
        // The arguments are positional, so their order must match BookingBottomSheetContent's
        // parameters.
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
            loading
        )
    }
}
