/*
 * Keeps the product detail screen state: connectivity, the product and one day's availability.
 * Connectivity updates are collected for the life of the view model. loadProduct and
 * loadProductsState set a loading flag and pass the repository result with this view model to a
 * loader or collector. loadProductDetailSuccess and applyAvailability store a result and clear the
 * matching flag, and ToastState events come from an EventChannel.
 */
package com.ralvaren.ralvaren.app.feature.product.detail.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductAvailabilityResponseItem
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
import productdetail.ui.ProductAvailabilityCollector
import productdetail.ui.ProductDetailLoader

@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val connectivityObserver: ConnectivityObserver
) : ViewModel(), UiStateHolder<ToastState> {

    val eventChannel = EventChannel<ToastState>()

    /**
     * Public so that the top-level applyAvailability can write to it.
     */
    val _uiState = mutableStateOf(ProductDetailState())
    val uiState: ProductDetailState
        get() = _uiState.value

    init {
        viewModelScope.launch {
            connectivityObserver
                .observe()
                .onEach { status ->
                    _uiState.value = uiState.copy(
                        withConnection = status == ConnectivityObserver.ConnectivityStatus.Available
                    )
                }
                .launchIn(viewModelScope)
        }
    }

    fun loadProduct(sku: String) {
        _uiState.value = uiState.copy(loading = true)
        viewModelScope.launch { ProductDetailLoader(productRepository.getProductDetails(sku, null), this@ProductDetailViewModel).load() }
    }

    fun loadProductDetailSuccess(product: ProductDetailsResponseItem) {
        // Copies the current value at write time, so a connectivity change made while loading is
        // kept.
        _uiState.value = uiState.copy(loading = false, product = product)
    }

    /**
     * Availability of one day (yyyy-MM-dd); its time slots fill the booking sheet.
     */
    fun loadProductsState(sku: String, date: String) {
        // Clearing the old availability keeps slots of a previously chosen date off the sheet
        // while the new day loads.
        _uiState.value = uiState.copy(timesLoading = true, productAvailability = null)
        // The same date is passed as start and end, so the request covers that single day.
        viewModelScope.launch { ProductAvailabilityCollector(productRepository.getProductAvailability(sku, date, date), this@ProductDetailViewModel)() }
    }

    override val events: Flow<ToastState?>
        get() = eventChannel.flow

    override suspend fun consumeEvent() {
        eventChannel.consumeEvent()
    }
}

fun applyAvailability(viewModel: ProductDetailViewModel, availability: ProductAvailabilityResponseItem?) {
    // A null availability still ends timesLoading and leaves productAvailability empty.
    viewModel._uiState.value = viewModel.uiState.copy(timesLoading = false, productAvailability = availability)
}
