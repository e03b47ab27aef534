/*
 * Writes a booking's tickets as a JSON list to cached_tickets/<refCode>.json in app storage,
 * replacing any earlier copy. It then clears the loading flag and sends the tickets as a Tickets
 * event. OnFileTicketClickLoadCoroutine reads this file later when fetching fails.
 */
package purchases

import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesState
import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel
import com.ralvaren.ralvaren.app.feature.purchases.ui.TicketsData
import java.io.File
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object OnFileTicketClickSaveCoroutine {
    suspend operator fun invoke(
        refCode: String,
        tickets: List<BookingTicketsResponse>,
        viewModel: PurchasesViewModel,
    ) {
        val context = ClioMuseApplication.getInstance()

        val cacheDir = File(context.filesDir, "cached_tickets")
        if (!cacheDir.exists()) cacheDir.mkdirs()

        val cacheFile = File(cacheDir, "$refCode.json")

        // Save all tickets
        val jsonString =
            Json.encodeToString(
                tickets,
            )
        // If writeText throws, the loader stays on and no Tickets event is sent.
        cacheFile.writeText(jsonString)

        // The loader is cleared before the tickets event is sent.
        viewModel.uiState.value =
            viewModel
                .getUiState()
                .copy(
                    isLoading = false,
                )

        viewModel.eventChannel.send(PurchasesState.Tickets(TicketsData(tickets)))
    }
}
