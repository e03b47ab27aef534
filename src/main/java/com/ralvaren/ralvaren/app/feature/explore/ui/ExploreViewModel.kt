package com.ralvaren.ralvaren.app.feature.explore.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CacheStore
import app.core.ui.EventChannel
import app.core.ui.UiStateHolder
import explore.state.ExploreEffect
import explore.ExploreRepository
import explore.state.ExploreState
import explore.state.ProductRepository
import kotlinx.coroutines.launch
import network.ConnectivityObserver
import app.session.UserSessionStore
import ye.g_2

class ExploreViewModel(
    private val exploreRepository: ExploreRepository,
    private val productRepository: ProductRepository,
    private val connectivityObserver: ConnectivityObserver,
    private val sessionManager: UserSessionStore
) : ViewModel(), UiStateHolder<ExploreEffect> {

    // Gathers the distinct categories of all loaded products; does nothing while no products are loaded
    fun collectCategories() {
        // Duplicates across products are dropped, keeping first-seen order; a product with null
        // categories adds nothing.
        val allCategories = currentState.allProducts?.flatMap {
            it.categories ?: emptyList()
        }?.toSet()?.toList() ?: return

        uiState.value = currentState.copy(
            showRefreshedLayout = false,
            allCategories = allCategories
        )
    }

    val events = EventChannel<ExploreEffect>()
    val uiState = mutableStateOf(ExploreState())

    val currentState get() = uiState.value

    override fun getEffects(): g_2<ExploreEffect> = events.flow

    override suspend fun receive() = events.receive()


    /**
     * This block must stay below the uiState declaration, because initializers run in order and an
     * earlier placement would read an unset state.
     */
    init {
        resetFilters()
    }

    fun resetFilters() {
        // Only the listed fields are replaced from the cache. All other state, such as
        // allCategories, carries over through copy.
        uiState.value = currentState.copy(
            showRefreshedLayout = false,
            countries = CacheStore.getCachedCountries(),
            selectedDestination = CacheStore.getFilteredDestination(),
            topInterestCategories = CacheStore.getCachedTopInterests(),
            topDestinations = CacheStore.getCachedTopDestinations(),
            cachedDestinations = CacheStore.getCachedDestinations(),
            cachedInterests = CacheStore.getCachedInterests(),
            allProducts = CacheStore.getCachedProducts()
        )
    }

    companion object {
        fun refresh(viewModel: ExploreViewModel) {
            if (viewModel.currentState.withConnection) {
                val products = viewModel.productRepository.getProducts(
                    true,
                    null,
                    null,
                    null
                )
                // Each emission of the product flow rereads the cache, then rebuilds the
                // categories from the freshly loaded products.
                viewModel.viewModelScope.launch {
                    products.collect {
                        viewModel.resetFilters()
                        viewModel.collectCategories()
                    }
                }
            } else {
                // Offline, state is rebuilt from cached data alone, with no fetch.
                viewModel.resetFilters()
                viewModel.collectCategories()
            }
        }

    }

}
