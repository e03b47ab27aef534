/*
 * Opens the tickets for a booking. It logs click_view_tickets and sets the UI state to loading. It
 * then either fetches tickets by reference code or, when no code exists, falls back to the
 * file-ticket flow.
 */
package purchases

import androidx.core.os.bundleOf as createBundle
import analytics.AnalyticsLogger.logEvent
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import java.util.Base64
import kotlinx.coroutines.launch

class ViewTicketsHandler(
    private val context: Context,
    private val viewModel: PurchasesViewModel,
) : (String?) -> Unit {

    override operator fun invoke(refCode: String?) {
        val b = createBundle(
            "reference_code" to refCode,
            "venue_name" to "",
            "filter_tickets" to ""
        )
        logEvent(context, "click_view_tickets", b)

        // immediately show loader
        viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = true)

        // This branch leaves isLoading true, and nothing in this handler clears it.
        if (!refCode.isNullOrBlank()) {
            // The code is sent as Base64 of its UTF-8 bytes, e.g. "ABC" becomes "QUJD".
            val encoded = Base64.getEncoder().encodeToString(refCode.toByteArray())
            // The repository call is built before the coroutine starts and is handed over together
            // with the raw code.
            val call = viewModel.bookingsRepository.getBookingTickets(encoded)
            viewModel.viewModelScope.launch {
                viewModel.onFileTicketClickAsyncCoroutine(call, refCode)
            }
        } else {
            // With a null or blank code, the loader is cleared at once before the other flow runs.
            viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false)
            viewModel.viewModelScope.launch {
                viewModel.onFileTicketClickCoroutine()
            }
        }
    }

}
