/*
 * Builds the ticket list from purchases already held in uiState, with isLoading set around the
 * filtering.
 */
package purchases

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel

internal suspend fun PurchasesViewModel.getTicketPurchasesCoroutine() {
    uiState.value = uiState.value.copy(isLoading = true)
    // If purchases is null, tickets is left as it was. An entry whose ticketIncluded is null
    // counts as excluded.
    uiState.value.purchases?.let { ticket ->
        uiState.value =
            uiState.value.copy(
                    tickets = ticket.filter { it.ticketIncluded == true })
    }
    uiState.value = uiState.value.copy(isLoading = false)
}
