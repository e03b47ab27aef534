package com.ralvaren.ralvaren.app.feature.purchases.ui

import app.core.ui.ModalData
import app.core.ui.ToastData
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.bookingTickets.BookingTicketsResponse

/** One-off events of the purchases screen. */
sealed class PurchasesState {
    data class ShowToast(val toastData: ToastData) : PurchasesState()
    data class ShowError(val toastData: ToastData) : PurchasesState()
    data class Tickets(val data: TicketsData) : PurchasesState()
    data class ShowModal(val modal: ModalData) : PurchasesState()
    data class Notice(val toastData: ToastData) : PurchasesState()
    object Dismissed : PurchasesState()
    object TourDownloaded : PurchasesState()
    object DownloadFailed : PurchasesState()
    object MapDownloadFailed : PurchasesState()
    data class Rating(val actions: RateActions) : PurchasesState()
}

/** The tickets of one booking, fetched or read from the offline copy. */
data class TicketsData(val tickets: List<BookingTicketsResponse>)

/** What the rating prompt's two buttons do: rate now, or later. */
class RateActions(val onConfirm: () -> Unit, val onDismiss: () -> Unit)
