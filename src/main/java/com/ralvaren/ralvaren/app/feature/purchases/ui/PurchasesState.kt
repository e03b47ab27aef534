package com.ralvaren.ralvaren.app.feature.purchases.ui

import app.core.ui.ToastData
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse

/** One-off events of the purchases screen. */
sealed class PurchasesState {
    data class ShowToast(val toastData: ToastData) : PurchasesState()
    data class ShowError(val toastData: ToastData) : PurchasesState()
    data class Tickets(val data: TicketsData) : PurchasesState()
}

/** The tickets of one booking, fetched or read from the offline copy. */
data class TicketsData(val tickets: List<BookingTicketsResponse>)
