/*
 * Keeps a booking's customer details and order items from the start of a payment until its
 * confirmation is handled, alongside screen state and a one-shot event stream. savePendingBooking
 * packs its arguments into a BookingData and stores it in the companion's lastBooking, where any
 * code reading that field finds it, whichever instance saved it; nothing in this class clears it.
 * Payment events are PaymentState values exposed through events and drained with consumeEvent.
 */
package com.ralvaren.ralvaren.app.feature.destinations.bookings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import payment2.BookingsRepository
import payment2.BookingsState
import payment2.PaymentState
import com.ralvaren.ralvaren.app.feature.destinations.bookings.domain.model.createBooking.OrderItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.session.UserSessionStore
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BookingsViewModel @Inject constructor(
    val bookingsRepository: BookingsRepository,
    val sessionManager: UserSessionStore
) : ViewModel(),
    UiStateHolder<PaymentState> {

    val bookingsStateHolder = EventChannel<PaymentState>()
    override val events: Flow<PaymentState?>
        get() = bookingsStateHolder.flow

    override suspend fun consumeEvent() {
        bookingsStateHolder.consumeEvent()
    }

    /**
     * Callers read and replace it whole.
     */
    var uiState by mutableStateOf(BookingsState())

    /**
     * Holds the booking data.
     */
    data class BookingData(
        val paymentIntentId: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val phone: String,
        val orderItems: List<OrderItem>
    )

    /**
     * Holds the last booking.
     */
    companion object {
        // Belongs to the class rather than an instance, so it outlasts this view model being
        // cleared, and it holds only one booking: a second save replaces the first.
        var lastBooking: BookingData? = null
    }

    init {
        viewModelScope.launch {
        }
    }

    /** Keeps what the booking needs until the payment confirmation reports back. */
    fun savePendingBooking(
        paymentIntentId: String,
        firstName: String,
        lastName: String,
        email: String,
        phone: String,
        orderItems: List<OrderItem>
    ) {
        lastBooking = BookingData(paymentIntentId, firstName, lastName, email, phone, orderItems)
    }

}
