/*
 * Builds the Explore screen, which switches between a search results list and the main explore
 * feed based on isSearchVisible. When ExploreScreen first enters composition it logs a screen
 * view, starts tracking connectivity and loads data either from CacheStore or through the view
 * model. After that it reacts to search query changes and turns one-off ExploreEffect events into
 * toasts, modals or navigation. Both lists read the same view model state: SearchContent builds
 * its sections from the search result lists, and ExploreContent builds them from the loaded feed
 * lists. The addSectionHeader and addSectionSpacers helpers add the spacing items around each
 * search section.
 */
package app.explore.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import explore.state.DetailType
import explore.state.ExploreEffect
import app.cache.CacheStore
import analytics.AnalyticsLogger
import androidx.compose.animation.AnimatedVisibility
import app.core.ui.BaseContent
import app.core.ui.EventProcessor
import app.core.ui.ModalData
import app.core.ui.ToastData
import network.ConnectivityObserver
import app.navigation.di.AppNavigator
import app.session.AppFlags
import app.tours2.ExploreNavigationModel
import app.navigation.screens.CategoryDetailScreen
import app.navigation.screens.ExploreDetailScreen
import app.navigation.screens.ProductDetailScreen
import app.navigation.screens.ViewAllScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun ExploreScreen(
    viewModel: ExploreViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    navigator: AppNavigator,
    isSearchVisible: Boolean = false,
    searchQuery: String = "",
    onSearchFocusChange: (Boolean) -> Unit = NoOpBooleanCallback
) {
    // Scope tied to this composition; below, it is used only to clear the modal from the dismiss
    // callback.
    val coroutineScope = rememberCoroutineScope()
    val state = viewModel.currentState()
    val context = LocalContext.current
    // Toast and modal to show, or null for none; effects set them and the dismiss callbacks set
    // them back to null.
    val toastState = remember { mutableStateOf<ToastData?>(null) }
    val modalState = remember { mutableStateOf<ModalData?>(null) }
    // Kept across recreation by rememberSaveable and starts as null; SearchQueryEffect stores into
    // it the products found before each non-empty query.
    val previousSearchResult = rememberSaveable(init = NullStateHolder)

    // Shows the rating prompt once after the flag has been set
    LaunchedEffect(Unit) {
        val showRate = viewModel.sessionManager.getShowRateOnExplore()
        // The flag is cleared before the dialog is launched, so a later composition of this screen
        // reads false and skips the dialog.
        if (showRate) {
            viewModel.sessionManager.setShowRateOnExplore(false)
        }
        if (showRate) {
            // Launched in viewModelScope rather than in this effect's scope, so leaving the screen
            // does not cancel the dialog call.
            viewModel.viewModelScope.launch { viewModel.showRateDialog() }
        }
    }

    // Keyed on Unit, so it runs once when the screen enters composition, and again only if the
    // screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        val bundle = bundleOf(
            "screen_name" to "explore_page",
            "screen_class" to "explore_screen",
            "page_type" to ""
        )
        AnalyticsLogger.logEvent(context, "SCREEN_VIEW", bundle)
        // Collected in this effect's scope, so updates stop when the screen leaves
        // composition.
        viewModel.connectivityObserver.observe()
            .onEach { viewModel.setState { copy(isConnected = it == ConnectivityObserver.ConnectivityStatus.Available) } }
            .launchIn(this)
        val uiState = viewModel.uiState
        if (viewModel.currentState().isConnected) {
            // loading is true only while all four lists are null; for example, loaded destinations
            // with null interests, countries and topInterests already give loading false.
            uiState.value = viewModel.currentState().copy(
                loading = viewModel.currentState().destinations == null &&
                        viewModel.currentState().interests == null &&
                        viewModel.currentState().countries == null &&
                        viewModel.currentState().topInterests == null
            )
            // The cached data is used unless a refresh was requested
            if (CacheStore.getCachedDestinations() != null && CacheStore.getCachedProducts() != null &&
                CacheStore.getCachedCountries() != null && CacheStore.getCachedTopInterests() != null &&
                CacheStore.getCachedInterests() != null && CacheStore.getCachedTopDestinations() != null &&
                CacheStore.getFilteredDestination() != null && !AppFlags.forceRefresh
            ) {
                viewModel.viewModelScope.launch { viewModel.loadFromCache() }
            } else {
                // Reset here so that one refresh request causes a single network load; this branch
                // is also taken when any of the seven cache entries is missing.
                AppFlags.forceRefresh = false
                // The destinations and products are collected in viewModelScope.
                viewModel.getDatas()
            }
        } else {
            // When offline, neither the cache check nor getDatas runs here;
            // ExploreViewModel.refresh is called with this view model instead.
            ExploreViewModel.refresh(viewModel)
        }
        // Reads countries as they are in the state when this line runs; if no country list is
        // stored yet, selectedDestination becomes null.
        uiState.value = viewModel.currentState().copy(
            selectedDestination = viewModel.currentState().countries?.firstOrNull()
        )
    }

    // Restarts whenever searchQuery changes, cancelling the previous run; it also runs on first
    // composition, including for an empty query.
    LaunchedEffect(searchQuery) {
        SearchQueryEffect(searchQuery, viewModel, previousSearchResult)
    }

    // Each one-off effect from the view model becomes a toast, a modal or a navigation call;
    // effect types not listed here are ignored.
    EventProcessor(viewModel) { effect ->
        when (effect) {
            is ExploreEffect.Error -> {
                // A generic Error always shows this fixed text, while UnknownError shows the toast
                // that it carries.
                toastState.value = ToastData(description = "An unknown error occurred. Please try again.")
            }
            is ExploreEffect.UnknownError -> {
                toastState.value = effect.toast
            }
            is ExploreEffect.NavigateToDetailScreen -> {
                // A category opens its category page; a destination opens the destination page,
                // marked as coming from the interests when its type says so.
                if (effect.category != null) {
                    navigator.navigate(CategoryDetailScreen(ExploreNavigationModel(category = effect.category)))
                } else if (effect.destination != null) {
                    navigator.navigate(ExploreDetailScreen(ExploreNavigationModel(effect.destination, fromInterests = effect.type is DetailType.InterestType)))
                }
            }
            is ExploreEffect.NavigateToProductDetail -> navigator.navigate(ProductDetailScreen.createRoute(effect.sku))
            is ExploreEffect.NavigateToDestinationsViewAll -> navigator.navigate(ViewAllScreen(effect.grid))
            is ExploreEffect.NavigateToInterestViewAll -> navigator.navigate(ViewAllScreen(effect.grid))
            is ExploreEffect.ShowModal -> {
                val modal = effect.modal
                // Each wrapper runs the modal's own callback first and then clears modalState, so
                // either button also closes the modal; keying on effect means new wrappers are
                // built only for a new effect.
                val onConfirm = remember(effect) {
                    {
                        effect.modal.onButtonClick()
                        modalState.value = null
                    }
                }
                val onDismiss = remember(effect) {
                    {
                        effect.modal.onClickableTextClick()
                        modalState.value = null
                    }
                }
                // The copy keeps the modal's content but swaps in the wrappers, which still reach
                // the original callbacks through effect.modal.
                modalState.value = modal.copy(onButtonClick = onConfirm, onClickableTextClick = onDismiss)
            }
            else -> Unit
        }
    }

    // The two AnimatedVisibility blocks use opposite conditions, so once an animation ends only
    // the search results or only the feed is shown.
    AnimatedVisibility(isSearchVisible) {
        // Remembered per navigator, so these lambdas are rebuilt only when the navigator changes;
        // a destination picked from search opens its page with only the destination passed.
        val onSearchDestinationSelected: (Destinations) -> Unit = remember(navigator) {
            { destination -> navigator.navigate(ExploreDetailScreen(ExploreNavigationModel(destination))) }
        }
        val onSearchProductSelected: (ProductResponse) -> Unit = remember(navigator) {
            { product -> navigator.navigate(ProductDetailScreen.createRoute(product.sku)) }
        }
        // Arguments are matched by name: searchResultCountries fills interests, which is shown
        // under Countries, and searchResultAttractions fills countries, which is shown under
        // Attractions.
        SearchContent(
            searchLoading = state.searchLoading,
            allProducts = state.searchResultProducts,
            destinations = state.searchResultCities,
            interests = state.searchResultCountries,
            countries = state.searchResultAttractions,
            onSearchDestinationSelected = onSearchDestinationSelected,
            onSearchProductSelected = onSearchProductSelected
        )
    }

    AnimatedVisibility(!isSearchVisible) {
        val toast = toastState.value
        val modal = modalState.value
        val modifier = Modifier.padding(top = 110.dp)
        // onToastDismiss is remembered once, while onModalDismiss is rebuilt on each recomposition
        // and clears modalState from a coroutine on the composition's scope.
        val onToastDismiss = remember { { toastState.value = null } }
        val onModalDismiss: () -> Unit = { coroutineScope.launch { modalState.value = null } }
        BaseContent(toast, modal, modifier, onToastDismiss, onModalDismiss) {
            // selectedDestination is passed as selectedFilter, and chip taps and other UI events
            // are sent back to the view model.
            ExploreContent(
                destinations = state.destinations,
                allDestinations = state.topDestinations,
                interests = state.interests,
                countries = state.countries,
                favorites = state.topInterests,
                allProducts = state.allProducts,
                popularDestinations = state.allCategories,
                selectedFilter = state.selectedDestination,
                searchLoading = state.searchLoading,
                onSearchFocusChange = onSearchFocusChange,
                onChipSelected = { viewModel.onChipSelected(it) },
                onUiEvent = { viewModel.sendEffect(it) }
            )
        }
    }
}

/**
 * Lists search results in four sections, Tours, Cities, Countries and Attractions, each added only
 * when its list is non-empty; while searchLoading is true, only a spacer and a placeholder are
 * shown.
 */
@Composable
fun SearchContent(
    searchLoading: Boolean = false,
    allProducts: List<ProductResponse>?,
    destinations: List<Destinations>?,
    interests: List<Destinations>?,
    countries: List<Destinations>?,
    onSearchDestinationSelected: (Destinations) -> Unit,
    onSearchProductSelected: (ProductResponse) -> Unit
) {
    // Saved with LazyListState.Saver so the scroll position survives recreation; EmptySearchState
    // supplies the starting state.
    val chipLayoutState = rememberSaveable(saver = LazyListState.Saver, init = EmptySearchState)
    val focusManager = LocalFocusManager.current

    // Scrolling the results hides the keyboard
    LaunchedEffect(chipLayoutState.firstVisibleItemIndex) {
        val scroll = chipLayoutState.firstVisibleItemIndex
        if (scroll > 0) {
            focusManager.clearFocus(false)
        }
    }

    LazyColumn(
        modifier = Modifier.padding(top = 70.dp).padding(horizontal = 16.dp),
        state = chipLayoutState
    ) {
        // While loading, none of the result lists are read, so earlier results stay hidden until
        // loading ends.
        if (searchLoading) {
            item { Spacer(modifier = Modifier.height(40.dp)) }
            item(content = ToursListComposables.emptyState)
        } else {
            // containsData is false only when all four lists are null or empty; then every section
            // check below also fails, so only the no-results block and the bottom spacer are
            // added.
            val containsData = !allProducts.isNullOrEmpty() || !destinations.isNullOrEmpty() || !interests.isNullOrEmpty() || !countries.isNullOrEmpty()
            if (!containsData) {
                item { Spacer(modifier = Modifier.height(40.dp)) }
                item(content = ToursListComposables.noResultsText)
                item { Spacer(modifier = Modifier.height(24.dp)) }
            }

            if (!allProducts.isNullOrEmpty()) {
                addSectionHeader("Tours")
                // Products and countries get one lazy item per entry, while cities and attractions
                // each get a single item holding a whole row.
                items(allProducts) { product ->
                    SearchProductItem(
                        product = product,
                        onSearchProductSelected = onSearchProductSelected
                    )
                }
                addSectionSpacers()
            }

            if (!destinations.isNullOrEmpty()) {
                addSectionHeader("Cities")
                item {
                    SearchDestinationsRow(
                        destinations = destinations,
                        onSearchDestinationSelected = onSearchDestinationSelected
                    )
                }
                addSectionSpacers()
            }

            if (!interests.isNullOrEmpty()) {
                addSectionHeader("Countries")
                items(interests) { country ->
                    SearchDestinationItem(
                        destination = country,
                        onSearchDestinationSelected = onSearchDestinationSelected
                    )
                }
                addSectionSpacers()
            }

            if (!countries.isNullOrEmpty()) {
                addSectionHeader("Attractions")
                item {
                    SearchAttractionsRow(
                        attractions = countries,
                        onSearchDestinationSelected = onSearchDestinationSelected
                    )
                }
                addSectionSpacers()
            }

            // Bottom spacer, added whenever searchLoading is false.
            item { Spacer(modifier = Modifier.height(100.dp)) }
        }
    }
}

/**
 * Adds a 40dp and a 24dp spacer, 64dp in all, after each search section.
 */
fun LazyListScope.addSectionSpacers() {
    item { Spacer(modifier = Modifier.height(40.dp)) }
    item { Spacer(modifier = Modifier.height(24.dp)) }
}

/**
 * Adds three items: 24dp of space above the title and 36dp below it.
 */
fun LazyListScope.addSectionHeader(title: String) {
    item { Spacer(modifier = Modifier.height(24.dp)) }
    item { TitleText(title) }
    item { Spacer(modifier = Modifier.height(36.dp)) }
}

/**
 * Builds the main feed, adding each section only when its list is non-null; chipState is the one
 * shared flag given to every item that takes a state.
 */
@Composable
fun ExploreContent(
    destinations: List<Destinations>?,
    allDestinations: List<Destinations>?,
    interests: List<Destinations>?,
    countries: List<Destinations>?,
    favorites: List<Destinations>?,
    allProducts: List<ProductResponse>?,
    popularDestinations: List<ProductCategory>?,
    selectedFilter: Destinations?,
    searchLoading: Boolean,
    onSearchFocusChange: (Boolean) -> Unit,
    onChipSelected: (Int) -> Unit,
    onUiEvent: (ExploreEffect) -> Unit
) {
    // A single MutableState, initially false, handed to every item below that takes a state, so
    // they all see the same value.
    val chipState = remember { mutableStateOf(false) }
    val context = LocalContext.current

    LazyColumn {
        // True when at least one of the six lists has an entry; selectedFilter and allDestinations
        // do not count toward it.
        val hasVisibleContent = !destinations.isNullOrEmpty() ||
                !interests.isNullOrEmpty() ||
                !countries.isNullOrEmpty() ||
                !favorites.isNullOrEmpty() ||
                !allProducts.isNullOrEmpty() ||
                !popularDestinations.isNullOrEmpty()

        // The title, the search bar and their state items appear only when there is content; an
        // empty or all-null feed starts directly with the sections below.
        if (hasVisibleContent) {
            item { Spacer(modifier = Modifier.height(50.dp)) }
            item { TitleText("Where to go") }
            item { BooleanStateItem(chipState) }
            item { SearchBarItem(context, onSearchFocusChange) }
            item { FlagVisibilityItem(chipState) }
        }

        if (countries != null) {
            // Only destinations that have sub-destinations are shown as chips
            val filteredInterests = countries.filter { it.subDestinationsIds?.size?.let { size -> size > 0 } ?: false }

            // For example, an entry whose subDestinationsIds is null or empty is dropped, while
            // one with [3, 7] is kept; a non-null countries list that filters down to nothing
            // still adds this item.
            item {
                DestinationsSection(
                    selectedSection = filteredInterests,
                    onChipSelected = onChipSelected,
                    selectedDestination = selectedFilter,
                    allDestinations = allDestinations,
                    context = context,
                    onUiEvent = onUiEvent
                )
            }
        }
        // Added on every composition, whether or not any section comes before it.
        item { LoadMoreProgressItem(chipState) }

        if (popularDestinations != null) {
            // sortedWith returns a new list ordered by ProductCategoryComparator and leaves
            // popularDestinations unchanged.
            val sorted = popularDestinations.sortedWith(ProductCategoryComparator<ProductCategory>())
            item { ProductCategoriesItem(chipState, sorted, context, onUiEvent) }
            item { LoadingIndicatorItem2(chipState) }
        }

        if (interests != null) {
            item {
                // favorites is used only here, so when interests is null the favorites list is not
                // shown, even if it has entries.
                ExploreSectionItem(
                    visibleState = chipState,
                    onUiEvent = onUiEvent,
                    favorites = favorites,
                    interests = interests,
                    context = context
                )
            }
            item { LoadingIndicatorItem(chipState) }
        }

        if (destinations != null) {
            item {
                ConditionalSectionItem(
                    visibleState = chipState,
                    onUiEvent = onUiEvent,
                    destinations = destinations,
                    allDestinations = destinations,
                    context = context
                )
            }
            item { ProgressItem(chipState) }
        }

        if (allProducts != null) {
            // Products close the feed: a 24dp gap, a progress item and then the product row.
            item { Spacer(modifier = Modifier.height(24.dp)) }
            item { SearchProgressItem(chipState) }
            item {
                ProductRowItem(
                    allProducts = allProducts,
                    context = context,
                    onUiEvent = onUiEvent
                )
            }
        }

        // Bottom spacer, added in every case.
        item { Spacer(modifier = Modifier.height(100.dp)) }
    }
}
