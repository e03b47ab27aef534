package com.ralvaren.ralvaren.app.feature.explore.ui.detail.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import explore.ExploreDetailState
import explore.ExploreEffect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import productflow.fetchProductsCoroutine
import explore.state.ProductRepository
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder

/**
 * Holds the explore detail screen state as Compose state; one-off effects go through stateHolder.
 */
class ExploreDetailViewModel(
    private val productRepository: ProductRepository,
) : ViewModel(), UiStateHolder<ExploreEffect> {

    val stateHolder = EventChannel<ExploreEffect>()

    var detailState by mutableStateOf(ExploreDetailState())
        private set

    val destination = mutableStateListOf<Destinations>()
    init {
        viewModelScope.launch {

        }
    }

    fun refresh(
        selectedCountry: String? = null,
        selectedTag: String? = null,
        searchQuery: String? = null
    ) {
        // Loading is flagged synchronously, before any fetch work starts, so the screen shows it
        // even if the coroutine runs later.
        detailState = detailState.copy(
            isLoading = true,
        )

        val productsFlow = productRepository
            .fetchProducts(
                query = null,
                country = selectedCountry,
                interest = selectedTag,
                tour = searchQuery
            )

        // Each call starts its own collection and earlier ones keep running, so overlapping
        // refreshes can both write detailState in whatever order they emit.
        viewModelScope.launch {
            productsFlow.fetchProductsCoroutine(
                detailState,
                validState = { newState ->
                    detailState = newState
                },
                invalidState = { newState ->
                    detailState = newState
                }
            )
        }
    }

    override val effects: Flow<ExploreEffect>
        get() = stateHolder.events

    override suspend fun resetEffects() {
        stateHolder.reset()
    }

}
