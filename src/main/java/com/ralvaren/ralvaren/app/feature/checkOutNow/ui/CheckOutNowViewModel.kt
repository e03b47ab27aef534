/*
 * Holds the checkout screen's state and starts filling it as soon as the view model is created.
 * Construction launches a coroutine whose loadCheckOut call schedules LoadCheckOutTask with the
 * session store and the same checkOutState the UI reads. One-off events come separately through an
 * EventChannel exposed as events and cleared with consumeEvent.
 */
package com.ralvaren.ralvaren.app.feature.checkOutNow.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.ui.LoadCheckOutTask
import payment2.BookingsRepository
import checkout.CheckOutUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import explore.state.ProductRepository
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder
import app.session.UserSessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckOutNowViewModel @Inject constructor(
    val productRepository: ProductRepository,
    bookingsRepository: BookingsRepository,
    private val sessionManager: UserSessionStore
) : ViewModel(), UiStateHolder<Any> {

    private val stateHolder = EventChannel<Any>()
    override val events: Flow<Any?>
        get() = stateHolder.flow

    override suspend fun consumeEvent() {
        stateHolder.consumeEvent()
    }

    /**
     * Starts as a default CheckOutUiState until the load task runs; this same instance is the one
     * handed to that task.
     */
    val checkOutState = mutableStateOf(CheckOutUiState())

    init {

        viewModelScope.launch {
            loadCheckOut()
        }
    }

    // Starts loading the checkout data in its own coroutine
    private fun loadCheckOut() {
        viewModelScope.launch {
            // The task runs inside a coroutine on viewModelScope.
            LoadCheckOutTask(
                sessionManager = sessionManager,
                checkOutState = checkOutState
            )()
        }
    }
}
