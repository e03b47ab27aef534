/*
 * Shows the detail screen for one explore category. CategoryDetailScreen asks
 * ExploreDetailViewModel to refresh for the category's id. It routes the view model's effects to
 * destination loading, product navigation or toasts. It then shows either a loading scaffold or
 * CategoryDetailContent inside BaseContentForState. Product rows send their events back through
 * ExploreDetailUiEventHandler in the view model's scope. Toast and modal data are held locally and
 * set back to null when dismissed.
 */
package app.tours2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.ui.BaseContentForState
import app.core.ui.EventProcessor
import app.core.ui.ModalData
import app.core.ui.ToastData
import app.core.ui.highlightText
import app.core.ui.rememberBannerState
import explore.state.ExploreEffect
import app.navigation.di.AppNavigator
import app.navigation.screens.CheckOutNowScreen
import app.navigation.screens.ProductDetailScreen
import app.tours.TopBarItem
import app.tours.TourDetailScaffold
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import com.ralvaren.ralvaren.app.feature.explore.ui.detail.ui.ExploreDetailViewModel
import kotlinx.coroutines.launch

/**
 * Stateless content of the category detail screen: a scrollable list with the top bar,
 * the category header and the recommended tours.
 */
@Composable
fun CategoryDetailContent(
    showBanner:Boolean,
    categories: List<ProductCategory>?,
    products: List<ProductResponse>?,
    onUiEvent:(ExploreEffect) -> Unit,
    backButtonListener:()->Unit,
    onCartClickListener:()->Unit,
    ) {
    // The context is read once, while composing, and passed to every product row, since
    // LocalContext can only be read inside a composable.
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, shape = RectangleShape)
    ) {
        // The top bar is always the first row, even before categories or products arrive.
        item {
            TopBarItem(
                onBackClick = backButtonListener,
                onCartClick = onCartClickListener
            )
        }

        // Only the first category gets a header. If the list is null or empty, both the header and
        // its 40dp spacer are left out.
        categories?.firstOrNull()?.let { category ->
            item {
                with(CategoryHeaderItem(category = category)) { invoke() }

            }
            item {
                Spacer(modifier = Modifier.height(40.dp))
            }
        }

        // When products is null, the heading and rows are skipped. An empty list still shows the
        // heading with no rows under it.
        products?.let {
            item{
                // The same 30dp value is used for the heading's padding and for the spacer height
                // below it.
                val padding = 30.dp
                highlightText(
                    padding,
                    fullText = "Recommended tours",
                    highlights = listOf("tours")
                )
                Spacer(modifier = Modifier.height(padding))
            }
            // Each row is given the whole product list together with its own index, rather than
            // the single item.
            itemsIndexed(it) { index, item ->
                with(ProductItemContent(it, context, onUiEvent)) { invoke(index) }
            }
        }
    }
}

/**
 * The stateful screen around CategoryDetailContent. By default, the view model comes from Hilt for
 * the current navigation entry.
 */
@Composable
fun CategoryDetailScreen(
    category: ExploreNavigationModel,
    navigator: AppNavigator,
    model: ExploreDetailViewModel = hiltViewModel(),
    ) {
    val state = model.state
    val listState = rememberLazyListState()


    val toastState = remember { mutableStateOf<ToastData?>(null) }
    val modalState = remember { mutableStateOf<ModalData?>(null) }
    val bannerState = rememberBannerState()

    // Keyed on the navigation model, so the refresh runs on first composition and again only when
    // a different category object is passed in. The id is sent as a string.
    LaunchedEffect(key1 = category) {
        val productCategory = category.category
        model.refresh(
            categoryId = productCategory!!.id.toString())
    }

    EventProcessor(viewModelEventDelegate = model) { event ->
        when (event) {
            is ExploreEffect.NavigateToDetailScreen -> {
                val destinations = event.destination

                if (destinations != null) {
                    // Loading the destination runs in the view model's scope, so it is not
                    // cancelled when this composition leaves.
                    model.viewModelScope.launch {
                        LoadDestinationCoroutine(
                            destination = destinations,
                            viewModel = model,
                            fromInterests = false
                        )

                    }
                    // Scroll the list back to the top for the newly loaded destination
                    LaunchedEffect(key1 = listState) {
                        listState.animateScrollToItem(0)
                    }

                }
            }

            is ExploreEffect.NavigateToProductDetail -> {
                // The product's SKU is used to build the product detail route.
                navigator.navigate(ProductDetailScreen.createRoute(event.sku))
            }

            is ExploreEffect.UnknownError -> {
                // Unknown errors get a fixed message, while Error effects bring their own toast
                // data.
                toastState.value = ToastData(description = "An unknown error occurred. Please try again.")
            }

            is ExploreEffect.Error -> {
                toastState.value = event.toast
            }
            else -> Unit
        }
    }


    // While loading, the scaffold gets no-op callbacks, so its controls do nothing until the data
    // is ready.
    if (state.loading) {
        TourDetailScaffold({ }, { })
    }
    else {
        // Reading the state values here makes the content recompose when a toast or modal is set.
        // The dismiss callbacks set them back to null to hide them.
        val toastData = toastState.value
        val modalData = modalState.value
        BaseContentForState(
            connectionState = bannerState,
            toastData = toastData,
            modalData = modalData,
            onToastDismiss = { toastState.value = null },
            onModalDismiss = { modalState.value = null },
        ) {
            val showBanner = bannerState.value
            val categoryList = state.categoriesList
            val filteredProducts = state.filteredProducts
            CategoryDetailContent(
                showBanner,
                categories = categoryList,
                products = filteredProducts,
                onUiEvent = { event ->
                    model.viewModelScope.launch {
                        // A new handler is built for each event and called inside the coroutine
                        // that was just launched.
                        ExploreDetailUiEventHandler(model)(event)

                    }
                },
                backButtonListener = {
                    navigator.navigateBack()
                },
                onCartClickListener = {
                    navigator.navigate(CheckOutNowScreen)
                },
            )
        }

    }

}
