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

class CheckOutNowViewModel(
    val productRepository: ProductRepository,
    bookingsRepository: BookingsRepository
) : ViewModel(), UiStateHolder<Any> {

    /**
     * Events reach callers through state, while the screen's data lives separately in
     * checkOutState.
     */
    private val stateHolder = EventChannel<Any>()
    override val state: Flow<Any>
        get() = stateHolder.events

    override suspend fun flush() {
        stateHolder.flush()
    }

    /**
     * Handed to LoadCheckOutTask as this same instance, so the task and the screen share one state
     * object.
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
            // The task is built inside a coroutine on viewModelScope and is given that scope.
            LoadCheckOutTask(
                productRepository = productRepository,
                stateHolder = stateHolder,
                viewModelScope = viewModelScope,
                checkOutState = checkOutState
            )
        }
    }
}
