/*
 * Holds the explore detail screen state in Compose state and reloads products on demand. refresh
 * marks the state as loading, asks the product repository for a flow filtered by the selected
 * country, tag and category, and hands that flow with this view model to FetchProductsCoroutine in
 * viewModelScope. ExploreEffect events go through an EventChannel exposed as events and
 * consumeEvent.
 */
package com.ralvaren.ralvaren.app.feature.explore.ui.detail.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import dagger.hilt.android.lifecycle.HiltViewModel
import explore.ExploreDetailState
import explore.state.ExploreEffect
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.tours2.FetchProductsCoroutine
import explore.state.ProductRepository
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder

@HiltViewModel
class ExploreDetailViewModel @Inject constructor(
    private val productRepository: ProductRepository,
) : ViewModel(), UiStateHolder<ExploreEffect> {

    /**
     * Backs both events and consumeEvent, so effects sent into it reach the screen through the
     * UiStateHolder interface.
     */
    val stateHolder = EventChannel<ExploreEffect>()

    val detailState = mutableStateOf(ExploreDetailState())

    val state get() = detailState.value

    fun getDetailState() = detailState.value

    val destination = mutableStateListOf<Destinations>()
    init {
        viewModelScope.launch {

        }
    }

    fun refresh(
        selectedCountry: String? = null,
        selectedTag: String? = null,
        searchQuery: String? = null,
        categoryId: String? = null
    ) {
        // Set synchronously before any request starts, so the screen shows loading on its next
        // recomposition.
        detailState.value = detailState.value.copy(
            loading = true,
        )

        val productsFlow = productRepository
            .getProducts(
                null,
                null,
                null,
                selectedCountry,
                selectedTag,
                categoryId
            )

        viewModelScope.launch {
            // Each call launches its own collection in viewModelScope, which is cancelled when the
            // view model is cleared.
            FetchProductsCoroutine(productsFlow, this@ExploreDetailViewModel).collectProducts()
        }
    }

    override val events: Flow<ExploreEffect?>
        get() = stateHolder.flow

    override suspend fun consumeEvent() = stateHolder.consumeEvent()

}
