package purchases

import com.ralvaren.ralvaren.app.feature.purchases.ui.PurchasesViewModel

internal suspend fun PurchasesViewModel.getTicketPurchasesCoroutine() {
    _uiState.value = _uiState.value.copy(isLoading = true)
    // If purchases is null, tickets is left unchanged. A null ticket_included counts as excluded.
    _uiState.value.purchases?.let { ticket ->
        _uiState.value =
            _uiState.value.copy(
                    tickets = ticket.filter { it.ticket_included == true })
    }
    _uiState.value = _uiState.value.copy(isLoading = false)
}
