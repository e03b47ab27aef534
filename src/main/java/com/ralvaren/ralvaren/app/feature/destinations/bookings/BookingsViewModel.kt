package com.ralvaren.ralvaren.app.feature.destinations.bookings

import androidx.compose.runtime.mutableStateOf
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

class BookingsViewModel(
    private val bookingsRepository: BookingsRepository,
    private val sessionManager: UserSessionStore
) : ViewModel(),
    UiStateHolder<PaymentState> {

    /**
     * Events are typed as PaymentState, separate from the BookingsState held in uiState.
     */
    private val bookingsStateHolder = EventChannel<PaymentState>()
    override val state: Flow<PaymentState>
        get() = bookingsStateHolder.events

    override suspend fun flush() {
        bookingsStateHolder.flush()
    }

    /**
     * Callers read and replace it whole through getUiState and setUiState.
     */
    private val uiState = mutableStateOf(BookingsState())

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
        // On the companion, so every BookingsViewModel instance shares it and it outlives any one
        // of them; null until something assigns it.
        var lastBooking: BookingData? = null
    }

    init {
        viewModelScope.launch {
        }
    }

    fun getUiState(): BookingsState = uiState.value

    fun setUiState(bookingsState: BookingsState) {
        uiState.value = bookingsState
    }

}
