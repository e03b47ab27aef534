/*
 * Holds the explore screen's state as Compose mutable state and sends one-off UI effects through a
 * private event channel. The state starts from cached countries, interests, destinations and
 * products. An online load sets loading and hands the destinations request to a coroutine helper.
 * applyDestinations stores the answer and calls refresh, which either loads products or falls back
 * to the cache when the state is not connected. Every update reads currentState() and replaces
 * uiState.value with a copy, so each change starts from the latest value.
 */
package com.ralvaren.ralvaren.app.feature.explore.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CacheStore
import app.core.ui.EventChannel
import app.core.ui.ModalData
import app.explore.ui.ExploreDataLoadCoroutine
import app.explore.ui.GetProductsAsyncLambda
import app.explore.ui.GetSearchProductsAsyncLambda
import app.core.ui.UiStateHolder
import com.google.gson.Gson
import com.ralvaren.ralvaren.app.ClioMuseApplication
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.DestinationsResponse
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import com.ralvaren.ralvaren.app.feature.explore.domain.model.search.SearchProductsResponseItem
import dagger.hilt.android.lifecycle.HiltViewModel
import explore.state.ExploreEffect
import explore.state.ExploreRepository
import explore.state.ExploreState
import explore.state.ProductRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import network.ConnectivityObserver
import app.session.UserSessionStore

@HiltViewModel
class ExploreViewModel @Inject constructor(
    val exploreRepository: ExploreRepository,
    val productRepository: ProductRepository,
    val connectivityObserver: ConnectivityObserver,
    val sessionManager: UserSessionStore
) : ViewModel(), UiStateHolder<ExploreEffect> {

    // Gathers the distinct categories of all loaded products; does nothing while no products are loaded
    fun collectCategories() {
        // A product whose categories are null counts as empty, and toSet keeps the first-seen
        // order while dropping duplicates: products with [A, B] and [B, C] give [A, B, C]. An
        // empty product list still writes an empty category list.
        val allCategories = currentState().allProducts?.flatMap {
            it.categories ?: emptyList()
        }?.toSet()?.toList() ?: return

        // This also clears showRefreshedLayout, so any refreshed layout is turned off whenever
        // categories are rebuilt.
        uiState.value = currentState().copy(
            showRefreshedLayout = false,
            allCategories = allCategories
        )
    }

    private val effects = EventChannel<ExploreEffect>()
    val uiState = mutableStateOf(ExploreState())

    fun currentState() = uiState.value

    /**
     * Consumers read effects only through this flow and consumeEvent; the channel itself stays
     * private.
     */
    override val events: Flow<ExploreEffect?> get() = effects.flow

    override suspend fun consumeEvent() = effects.consumeEvent()

    /**
     * The reducer runs with the current state as its receiver, so a call like setState {
     * copy(loading = true) } replaces the state with its result.
     */
    fun setState(reducer: ExploreState.() -> ExploreState) {
        uiState.value = currentState().reducer()
    }

    suspend fun sendUiEffect(effect: ExploreEffect) = effects.send(effect)

    /**
     * This launches in viewModelScope, so non-suspending callers such as the modal's click lambdas
     * can emit effects, whereas sendUiEffect suspends its caller.
     */
    fun sendEffect(effect: ExploreEffect) {
        viewModelScope.launch { effects.send(effect) }
    }

    init {
        // This runs at construction, so the first state already shows cached data before any
        // network load.
        resetFilters()
    }

    fun resetFilters() {
        // The casts are unchecked because generic element types are erased at runtime; a wrongly
        // typed element fails only when it is used.
        @Suppress("UNCHECKED_CAST")
        uiState.value = currentState().copy(
            showRefreshedLayout = false,
            countries = CacheStore.getCachedCountries() as List<com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations>?,
            selectedDestination = CacheStore.getFilteredDestination(),
            topInterests = CacheStore.getCachedTopInterests() as List<com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations>?,
            topDestinations = CacheStore.getCachedTopDestinations() as List<com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations>?,
            destinations = CacheStore.getCachedDestinations() as List<com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations>?,
            interests = CacheStore.getCachedInterests() as List<com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations>?,
            allProducts = CacheStore.getCachedProducts() as List<ProductResponse>?
        )
    }

    /** Online load: destinations, then the featured products; both written to the cache. */
    fun getDatas() {
        // Loading is set before the launch and cleared later by applyDestinations or
        // applyProductsAndCache.
        uiState.value = currentState().copy(loading = true)
        viewModelScope.launch { ExploreDataLoadCoroutine(exploreRepository.getDestinations(), this@ExploreViewModel).run() }
    }

    /** Cached load: the state is rebuilt from the cache alone. */
    fun loadFromCache() {
        // Order matters here: resetFilters must put the cached products into allProducts before
        // collectCategories reads them.
        resetFilters()
        collectCategories()
    }

    fun applyDestinations(response: DestinationsResponse) {
        // The selection resets to the first country, or to null when the countries list is null or
        // empty.
        uiState.value = currentState().copy(
            loading = false,
            countries = response.countries,
            selectedDestination = response.countries?.firstOrNull(),
            topInterests = response.topInterests,
            topDestinations = response.topDestinations,
            destinations = response.destinations,
            interests = response.interests
        )
        // Refresh runs only after the destinations are stored; it reads isConnected from the
        // state, which this copy leaves unchanged.
        refresh(this)
    }

    // Stores the loaded products in the state, writes the explore data to the cache as JSON, then collects categories
    fun applyProductsAndCache(products: List<ProductResponse>) {
        // The products are put into the state first, so the snapshot taken next holds them
        // together with the destination lists.
        uiState.value = currentState().copy(loading = false, allProducts = products)
        val state = currentState()
        val gson: Gson = CacheStore.gson
        // Mode 0 is a private preferences file, and apply() writes asynchronously. Null lists are
        // stored as the JSON text "null". FILTERED_COUNTRY_CACHE receives the first country, the
        // same one applyDestinations selects.
        ClioMuseApplication.getInstance().getSharedPreferences("MyAppPrefs", 0).edit()
            .putString("COUNTRY_CACHE", gson.toJson(state.countries))
            .putString("TOP_INTEREST_CACHE", gson.toJson(state.topInterests))
            .putString("FILTERED_COUNTRY_CACHE", gson.toJson(state.countries?.firstOrNull()))
            .putString("TOP_DESTINATIONS_CACHE", gson.toJson(state.topDestinations))
            .putString("DESTINATIONS_CACHE", gson.toJson(state.destinations))
            .putString("INTERESTS_CACHE", gson.toJson(state.interests))
            .putString("ALL_PRODUCTS_CACHE", gson.toJson(products))
            .apply()
        collectCategories()
    }

    fun onChipSelected(index: Int) {
        // getOrNull turns an out-of-range index, or a null countries list, into no selection
        // instead of throwing.
        uiState.value = currentState().copy(selectedDestination = currentState().countries?.getOrNull(index))
    }

    fun launchSearch(flow: Flow<Result<SearchProductsResponseItem>>) {
        viewModelScope.launch { GetSearchProductsAsyncLambda(flow, this@ExploreViewModel)() }
    }

    fun applySearchResults(it: SearchProductsResponseItem) {
        // The whole response is kept alongside its split lists, and the search loading flag is
        // cleared.
        uiState.value = currentState().copy(
            searchLoading = false,
            searchResultAttractions = it.attractions,
            searchResultCities = it.cities,
            searchResultCountries = it.countries,
            searchResultProducts = it.products,
            searchResponse = it
        )
    }

    // "Rate now" opens the store page, as the profile's "Rate our App" does; "Later" marks the rating as
    // pending, so the next start sets the flag for the prompt again
    fun showRateDialog() {
        sendEffect(ExploreEffect.ShowModal(ModalData(title = "Enjoying the app?", description = "Rate us on the store", buttonText = "Rate now", clickableText = "Later",
            onButtonClick = { ClioMuseApplication.getInstance().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sessionManager.getStoreUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
            onClickableTextClick = { sessionManager.setRatePending(true) })))
    }


    companion object {
        fun refresh(viewModel: ExploreViewModel) {
            // Connectivity is taken from the state's isConnected flag, not queried from
            // connectivityObserver here.
            if (viewModel.currentState().isConnected) {
                // The product flow is only created here; it is collected inside the launched
                // coroutine.
                val products = viewModel.productRepository.getProducts(
                    true,
                    null,
                    null,
                    null
                )
                // Each emission of the product flow is stored and cached, then the categories are
                // rebuilt from the freshly loaded products.
                viewModel.viewModelScope.launch { GetProductsAsyncLambda(products, viewModel)() }
            } else {
                // When offline, this takes the same steps as loadFromCache: the state is restored
                // from the cache, then categories are derived.
                viewModel.resetFilters()
                viewModel.collectCategories()
            }
        }

    }

}
