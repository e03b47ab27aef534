package com.ralvaren.ralvaren.app.feature.product.detail.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import network.ConnectivityObserver
import app.state.ProductDetailState
import app.state.ToastState
import explore.state.ProductRepository
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder

class ProductDetailViewModel(
    private val productRepository: ProductRepository,
    private val connectivityObserver: ConnectivityObserver
) : ViewModel(), UiStateHolder<ToastState> {

    val stateHolder = EventChannel<ToastState>()

    /**
     * Keeps its initial default until the observer emits; afterwards only Available sets
     * withConnection to true, and every other status sets it to false.
     */
    var productState by mutableStateOf(ProductDetailState())
        private set



    init {
        viewModelScope.launch {
            // launchIn starts the collection as a separate job in viewModelScope, so the outer
            // coroutine finishes at once; collection stops when the ViewModel is cleared.
            connectivityObserver
                .observe()
                .onEach { status ->
                    productState = productState.copy(
                        withConnection = status == ConnectivityObserver.ConnectivityStatus.Available
                    )
                }
                .launchIn(viewModelScope)
        }
    }

    override val effects: Flow<ToastState>
        get() = stateHolder.events

    override suspend fun resetEffects() {
        stateHolder.reset()
    }
}
