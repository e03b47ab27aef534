/*
 * The opt-in unlocks the experimental Material3 bottom sheet APIs used below. The screen owns
 * every booking form value as remembered state and passes the same state objects to
 * ProductDetailAnimatedContent and ProductDetailLazyColumn, which change them. The view model
 * supplies the product and the day's availability. Adding to the cart runs
 * ProductDetailAddToCartEffect in a coroutine, then closes the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package productdetail.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.core.ui.CartScreen
import app.explore.composables.OpeningHourSection
import app.navigation.di.AppNavigator
import app.navigation.screens.CheckOutNowScreen
import com.ralvaren.ralvaren.app.core.cart.CartViewModel
import com.ralvaren.ralvaren.app.feature.product.detail.ui.ProductDetailViewModel
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The product page: gallery and sections from ProductDetailLazyColumn under the cart top bar; Book
 * Now opens the booking sheet, whose date asks the backend for that day's time slots.
 */
@Composable
fun ProductDetailScreen(
    productSku: String?,
    navigator: AppNavigator,
    viewModel: ProductDetailViewModel = hiltViewModel(),
    cartViewModel: CartViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val sku = productSku ?: ""
    // Keyed on the sku, so the product loads again only when the sku changes, not on every
    // recomposition.
    LaunchedEffect(sku) { viewModel.loadProduct(sku) }
    val state = viewModel.uiState
    val product = state.product
    val productName = product?.title ?: ""
    // The sales price wins when present; the retail price is the fallback. It is null only when
    // both are null.
    val price = product?.salesPrice ?: product?.retailPrice
    val scope = rememberCoroutineScope()
    // skipHiddenState = false lets the sheet hide completely, and the peek height of 0 shows
    // nothing while it is collapsed.
    val sheetState = rememberBottomSheetScaffoldState(rememberStandardBottomSheetState(skipHiddenState = false))
    val listState = rememberLazyListState()
    val bottomSheetOpen = remember { mutableStateOf(false) }
    val descriptionExpanded = remember { mutableStateOf(false) }
    // The calendar is read once, so the picker opens on the current day.
    val calendar = remember { Calendar.getInstance() }
    // Calendar.MONTH counts from 0, so the +1 turns a value of 2 into month 3 for the date string.
    val monthState = remember { mutableIntStateOf(calendar.get(Calendar.MONTH) + 1) }
    val dayState = remember { mutableIntStateOf(calendar.get(Calendar.DAY_OF_MONTH)) }
    val yearState = remember { mutableIntStateOf(calendar.get(Calendar.YEAR)) }
    // Stays null until the sheet reports a picked time slot.
    val timeState = remember { mutableStateOf<String?>(null) }
    val travellersState = remember { mutableStateOf("1") }
    val languageState = remember { mutableStateOf<String?>(null) }
    // Offers "1" through "10", matching the string form of travellersState.
    val travellerOptions = remember { mutableStateOf((1..10).map { it.toString() }) }
    // Set by the sheet content once the form is filled; it gates the add button.
    val completeState = remember { mutableStateOf(false) }
    // Disables the button while an add runs, so one tap adds only once.
    val addingState = remember { mutableStateOf(false) }
    val addedState = remember { mutableStateOf(false) }

    // Each date picked while the sheet is open asks for that day's slots (yyyy-MM-dd).
    LaunchedEffect(bottomSheetOpen.value, dayState.intValue, monthState.intValue, yearState.intValue) {
        // A closed sheet sends no request. Reopening it changes a key, so the same date is fetched
        // again.
        if (bottomSheetOpen.value) {
            // Zero padding gives fixed widths, e.g. month 3 and day 7 become "03" and "07".
            viewModel.loadProductsState(sku, "%04d-%02d-%02d".format(yearState.intValue, monthState.intValue, dayState.intValue))
        }
    }

    val info = product?.information
    // Splits on newlines, trims each line and drops blank ones, e.g. "A\n \n B" gives [A, B]; null
    // text gives an empty list.
    fun lines(text: String?) = text?.split("\n")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
    // A section with no lines becomes an empty list, so the + joins below simply omit it.
    fun group(title: String, text: String?) = lines(text).let { if (it.isEmpty()) emptyList() else listOf(OpeningHourSection(title, it)) }

    BottomSheetScaffold(
        scaffoldState = sheetState,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            AnimatedVisibility(visible = bottomSheetOpen.value) {
                Column {
                    // Null time slots and null language names are dropped. The call returns a
                    // composable lambda, which is then run in the AnimatedVisibility scope.
                    ProductDetailAnimatedContent(
                        state, { timeState.value = it },
                        state.productAvailability?.timeslots?.mapNotNull { it?.from } ?: emptyList(),
                        product?.languages?.mapNotNull { it?.name } ?: emptyList(),
                        travellersState, travellerOptions, context, sku, productName, scope, sheetState,
                        monthState, dayState, yearState, languageState, completeState
                    )(this@AnimatedVisibility)
                    // The button is enabled only when the form is complete and no add is running.
                    BottomBuyNowBar(price, completeState.value && !addingState.value) {
                        // Set before the coroutine starts, so a second tap already sees the button
                        // disabled.
                        addingState.value = true
                        scope.launch {
                            // A traveller count that does not parse as a number falls back to 1.
                            ProductDetailAddToCartEffect(
                                cartViewModel, product, travellersState.value.toIntOrNull() ?: 1, sheetState, languageState,
                                dayState, monthState, yearState, timeState, addingState, addedState
                            )
                            // Runs only after the effect returns, so the sheet stays open during
                            // the add.
                            bottomSheetOpen.value = false
                        }
                    }
                }
            }
        }
    ) {
        Box {
            // ProductDetailLazyColumn returns the list content. listState is shared with
            // CartScreen.
            LazyColumn(
                state = listState,
                content = ProductDetailLazyColumn(
                    product, lines(info?.inclusions), lines(info?.exclusions), info?.mandatoryItems ?: "", Ref.BooleanRef(),
                    group("Areas", info?.areas) + group("Opening hours", info?.openingHours) + group("Starting point", info?.startingPoint),
                    group("Know before you book", info?.knowBeforeYouBook), group("Know before you go", info?.knowBeforeYouGo),
                    product?.productGallery?.filterNotNull() ?: emptyList(), context, sku, productName,
                    product?.averageRating ?: "", product?.ratingCount ?: 0, product?.languages?.mapNotNull { it?.name } ?: emptyList(),
                    price ?: "", state, scope, bottomSheetOpen, sheetState, descriptionExpanded
                )
            )
            // Placed after the list in the Box, so the cart top bar draws over it. Back pops the
            // screen and checkout opens CheckOutNowScreen.
            CartScreen(listState, productName, { navigator.navigateBack() }, { navigator.navigate(CheckOutNowScreen) }, 100f, cartViewModel)
        }
    }
}
