/*
 * Clears the loading flag, then looks for tickets saved for the booking reference in
 * cached_tickets/<refCode>.json under app storage and reports the result on the view model's event
 * channel. A readable cache is sent as a Tickets event. Otherwise a String e becomes a toast, and
 * any other e becomes an error with a fixed message. OnFileTicketClickSaveCoroutine writes the
 * same path.
 */
package purchases

import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import com.ralvaren.ralvaren.app.feature.purchases.ui.TicketsData
import app.core.ui.ToastData
import java.io.File
import kotlinx.serialization.json.Json

object OnFileTicketClickLoadCoroutine {
    suspend operator fun invoke(
        viewModel: PurchasesViewModel,
        refCode: String,
        e: Any?,
    ) {
        // The loader is cleared even when no tickets can be shown.
        viewModel.uiState.value =
            viewModel
                .getUiState()
                .copy(
                    isLoading = false,
                )
        val context = ClioMuseApplication.getInstance()

        val cacheDir = File(context.filesDir, "cached_tickets")
        if (!cacheDir.exists()) cacheDir.mkdirs()

        val cacheFile = File(cacheDir, "$refCode.json")

        val cachedTickets =
            if (cacheFile.exists()) {
                try {
                    val jsonString = cacheFile.readText()
                    // A JSON null decodes to null and is handled like a missing file.
                    Json.decodeFromString<List<BookingTicketsResponse>?>(jsonString)
                } catch (x: Exception) {
                    x.printStackTrace()
                    null
                }
            } else {
                null
            }

        val events = viewModel.eventChannel
        // Branches are checked in order, so a cache hit wins even when e holds a message.
        when {
            cachedTickets != null -> {
                events.send(PurchasesState.Tickets(TicketsData(cachedTickets)))
            }

            e is String -> {
                events.send(PurchasesState.ShowToast(toastData = ToastData(description = e)))
            }

            else -> {
                events.send(
                    PurchasesState.ShowError(
                        toastData =
                            ToastData(
                                description = "Could not fetch tickets, and no offline copy exists.",
                            ),
                    ),
                )
            }
        }
    }
}
