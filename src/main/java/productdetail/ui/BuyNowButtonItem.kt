/*
 * Renders the price-labelled booking button as a lazy-list item and opens the buy-now bottom sheet
 * when it is clicked. A click logs a click_book_now event and sets the shared bottomSheetOpen
 * flag. It then expands the sheet from a coroutine on the captured CoroutineScope, logging a
 * screen view first. The file opts in to the experimental Material 3 API because of
 * BottomSheetScaffoldState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package productdetail.ui

import analytics.AnalyticsLogger
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.core.ui.PersonLinkButton
import app.state.ProductDetailState
import androidx.compose.material3.BottomSheetScaffoldState
import com.ralvaren.ralvaren.app.ClioMuseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// ─── BuyNowButtonItem ───────────────────────────────────────────
class BuyNowButtonItem(
    private val price: String,
    private val uiState: ProductDetailState,
    private val context: Context,
    private val sku: String,
    private val productName: String,
    private val scope: CoroutineScope,
    private val bottomSheetOpen: MutableState<Boolean>,
    private val buyNowState: BottomSheetScaffoldState,

    ) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The button is disabled whenever uiState.withConnection is false, so none of the click
        // steps can run then.
        PersonLinkButton(
            name = price,
            text = "Book Now",
            enabled = uiState.withConnection,
            outlined = false,
            modifier =Modifier
                .padding(horizontal = 30.dp),
            onClick = {
                AnalyticsLogger.logEvent(
                    context, "click_book_now", bundleOf(
                        "sku" to sku,
                        "component" to "",
                        "product_name" to productName)
                )

                bottomSheetOpen.value = true
                this@BuyNowButtonItem.scope.launch {
                    // The qualified this is needed because invoke's LazyItemScope parameter is
                    // also named scope and would shadow the CoroutineScope field; by the time this
                    // block runs, bottomSheetOpen is already true.
                    AnalyticsLogger.logEvent(
                        ClioMuseApplication.getInstance(), "screen_view", bundleOf(
                            "screen_name" to "BuyNowBottomSheet",
                            "screen_class" to "BuyNowBottomSheet")
                    )
                    // expand() is a suspending call, so it has to stay inside the launched
                    // coroutine, after the screen_view event.
                    buyNowState.bottomSheetState.expand()
                }
            }
        )
    }
}
