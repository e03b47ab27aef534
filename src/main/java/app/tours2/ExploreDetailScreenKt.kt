/*
 * Builds the detail screen for an explore destination and its country. ExploreDetailScreen reads
 * the view model's detail state, keeps toast and modal state, and turns view-model effects into
 * navigation, reloads or toasts. It then hands derived values to ExploreDetailContent, which lays
 * out the scrolling list and an overlaid CartScreen. Both use one LazyListState. The view model's
 * destination list acts as a history stack: every reload is launched in model.viewModelScope
 * through LoadDestinationCoroutine, and both back paths pop that stack before leaving the screen.
 */
package app.tours2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import com.ralvaren.ralvaren.app.feature.explore.ui.detail.ui.ExploreDetailViewModel
import app.navigation.di.AppNavigator
import app.navigation.screens.ProductDetailScreen
import app.core.ui.BaseContentForState
import app.core.ui.EventProcessor
import app.core.ui.ToastData
import app.core.ui.ModalData
import app.core.ui.CartScreen
import app.core.ui.rememberBannerState
import explore.state.DetailType
import explore.state.ExploreEffect

/**
 * Has no state of its own: every value and callback comes from the caller. If no listState is
 * passed, one is remembered here, and CartScreen reads that same state.
 */
@Composable
fun ExploreDetailContent(
    loading: Boolean = false,
    title: String?,
    description: String?,
    destinations: List<Destinations>?,
    products: List<ProductResponse>?,
    backButtonListener: () -> Unit,
    navigateToCart: () -> Unit,
    images: List<String>?,
    onUiEvent: (ExploreEffect) -> Unit,
    hideWelcome: Boolean = false,
    listState: LazyListState = rememberLazyListState()
) {
    // Read during composition because ProductSectionItemContent needs a Context.
    val context = LocalContext.current

    Box(modifier = Modifier.fillMaxSize()) {
        // Items appear in a fixed order: optional header, description, destinations, then the
        // loading placeholder or the product block.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color.White,
                    shape = RectangleShape,
                ),
            state = listState
        ) {

            // Welcome Header
            images?.let { items ->
                WelcomeHeader(
                    placesList = items,
                    welcomeDismissed = hideWelcome,
                    welcomeName = title
                )

                // Emitted only inside images?.let, so a null image list drops both the header and
                // this spacer.
                ExploreListItems.run { spacerAfterHeader() }
            }

            // Description
            TextItem(description)

            // Spacer
            ExploreListItems.run { spacerAfterList() }

            // Destinations
            DestinationsSection(
                destinations = destinations,
                onDestinationSelected = { destination ->
                    onUiEvent(destination)
                }
            )

            // While loading, the placeholder replaces the whole product block. When not loading
            // and products is null, nothing is emitted after the destinations.
            if (loading) {
                ExploreListItems.run { placeholder() }
            } else {
                products?.let { items ->

                    // Recommended tours header, or the empty state
                    if (items.isNotEmpty()) {
                        // An empty list still reaches the product item and trailing spacer below,
                        // so only this header changes between the two cases.
                        ExploreListItems.run { recommendedTours() }
                    } else {
                        ExploreListItems.run { noProducts() }
                    }

                    // Recommended Products
                    item {
                        // All products are rendered inside one lazy item rather than one item
                        // each. Clicks go straight to onUiEvent.
                        with(ProductSectionItemContent(
                            products = items,
                            context = context,
                            onProductClick = onUiEvent
                        )) { invoke() }
                    }

                    ExploreListItems.run { spacerBeforeList() }

                }
            }
        }

        // Drawn after the LazyColumn inside the Box, so it sits on top of the list. It gets the
        // same listState and a 250f scrollThreshold. A null title falls back to "Titulo".
        CartScreen(
            listState = listState,
            title = title ?: "Titulo",
            cartClickListener = navigateToCart,
            backClickListener = backButtonListener,
            scrollThreshold = 250f
        )
    }
}


@Composable
fun ExploreDetailScreen(
    destination: ExploreNavigationModel,
    navigator: AppNavigator,
    model: ExploreDetailViewModel = hiltViewModel()
) {
    // Treats model.destination as a stack. With [A, B, C], C is removed and B is reloaded. With
    // one or zero entries, the screen pops instead.
    BackHandler {
        val history = model.destination
        if (history.size > 1) {
            history.removeAt(history.lastIndex)
            val previousDest = history.last()
            model.viewModelScope.launch {
                LoadDestinationCoroutine(
                    destination = previousDest,
                    viewModel = model,
                    fromInterests = false
                )
            }
        } else {
            navigator.navigateBack()
        }
    }

    // Reads the current detail state value once per composition.
    val state = model.detailState.value

    // Shared by the content list, the cart overlay and the scroll-to-top on destination changes.
    val listState = rememberLazyListState()

    // Toast State
    var toast by remember { mutableStateOf<ToastData?>(null) }

    // Modal State
    var modal by remember { mutableStateOf<ModalData?>(null) }

    val screenState = rememberBannerState()

    // Loads the last visited destination, or the one passed in
    LaunchedEffect(destination) {
        // Keyed on the navigation model. The last history entry wins over the passed destination,
        // so re-entering resumes where the user left off. fromInterests always comes from the
        // navigation model, even when a history entry is loaded.
        val destToLoad = model.destination.lastOrNull() ?: destination.destination
        model.viewModelScope.launch {
            LoadDestinationCoroutine(
                destination = destToLoad,
                viewModel = model,
                fromInterests = destination.fromInterests
            )
        }
    }

    // Effects of a type not listed below are ignored.
    EventProcessor(model) { effect ->
        when (effect) {
            is ExploreEffect.NavigateToDetailScreen -> {
                // A NavigateToDetailScreen effect with a null destination does nothing.
                effect.destination
                    ?.let {
                        model.viewModelScope.launch {
                            LoadDestinationCoroutine(
                                destination = it,
                                viewModel = model,
                                fromInterests = false
                            )
                        }
                        // Scrolls back to the first item so the header of the newly loaded
                        // destination is in view.
                        LaunchedEffect(listState) {
                            listState.animateScrollToItem(0)
                        }
                    }
            }

            is ExploreEffect.NavigateToProductDetail -> {
                navigator.navigate(ProductDetailScreen.createRoute(effect.sku))
            }

            is ExploreEffect.UnknownError -> {
                // Generic fallback text, used when the effect carries no toast of its own.
                toast = ToastData(description = "An unknown error occurred. Please try again.")
            }
            is ExploreEffect.Error -> {
                // Shows the toast that came with the effect. Dismissal resets it to null through
                // onToastDismiss below.
                toast = effect.toast
            }
            else -> Unit
        }
    }

    // The 50.dp top padding offsets the whole content. Toast and modal are cleared by their
    // dismiss callbacks.
    BaseContentForState(
        screenState,
        toastData = toast,
        modalData = modal,
        modifier = Modifier.padding(top = 50.dp),
        onToastDismiss = { toast = null },
        onModalDismiss = { modal = null },
        content = {
            state.apply {

                // Prefer the selected destination's images, then the country's
                val images = when {
                    // Images are picked in this order: destination gallery, destination main
                    // image, country gallery, country main image. A gallery entry with a null
                    // mainImage becomes "", so a two-entry gallery with one null gives ["url",
                    // ""]. The last case yields [""] rather than null, so the header is always
                    // emitted.
                    !this.destination?.imageGallery.isNullOrEmpty() ->
                        this.destination?.imageGallery?.map { it.mainImage ?: "" } ?: listOf("")
                    !this.destination?.mainImage.isNullOrEmpty() ->
                        listOf(this.destination?.mainImage ?: "")
                    !country?.imageGallery.isNullOrEmpty() ->
                        country?.imageGallery?.map { it.mainImage ?: "" } ?: listOf("")
                    !country?.mainImage.isNullOrEmpty() ->
                        listOf(country?.mainImage ?: "")
                    else -> listOf("")
                }

                // Title and description use the destination first and fall back to the country.
                ExploreDetailContent(
                    loading = loading,
                    title = this.destination?.name ?: country?.name,
                    description = this.destination?.description ?: country?.description,
                    destinations = destinationsList,
                    products = filteredProducts,
                    backButtonListener = {
                        val history = model.destination
                        if (history.size > 1) {
                            // Same pop-and-reload logic as the BackHandler above, so the on-screen
                            // back button and system back behave the same.
                            history.removeAt(history.lastIndex)
                            val previousDest = history.last()
                            model.viewModelScope.launch {
                                LoadDestinationCoroutine(
                                    destination = previousDest,
                                    viewModel = model,
                                    fromInterests = false
                                )
                            }
                        } else {
                            navigator.navigateBack()
                        }
                    },
                    navigateToCart = DispatchDefaultEventAction(navigator),
                    images = images,
                    onUiEvent = { effect ->
                        ExploreDetailUiEventHandler(model)(effect)
                    },
                    hideWelcome = hideWelcome,
                    listState = listState
                )

            }

        }
    )
}
