@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package productdetail.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.compose.material3.BottomSheetScaffoldState
import com.ralvaren.ralvaren.app.core.cart.addToCartSuspend
import com.ralvaren.ralvaren.app.core.cart.CartViewModel
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem
import kotlinx.coroutines.launch

/**
 * The add is launched and not awaited, so the sheet call and both flags are set before it
 * finishes; a null product logs and clears the loading flag.
 */
suspend fun ProductDetailAddToCartEffect(
    cartViewModel: CartViewModel,
    product: ProductDetailsResponseItem?,
    quantity: Int,
    sheetState: BottomSheetScaffoldState,
    labelState: MutableState<String?>,
    dayState: MutableState<Int>,
    monthState: MutableState<Int>,
    yearState: MutableState<Int>,
    selectedSizeState: MutableState<String?>,
    isLoading: MutableState<Boolean>,
    isAddedState: MutableState<Boolean>
) {
    // A missing label or size becomes an empty string instead of failing.
    val label = labelState.value ?: ""
    // Parts are not padded: day 5, month 3, year 2024 give "2024-3-5".
    val day = dayState.value
    val month = monthState.value
    val year = yearState.value
    // The cart reads the date as year-month-day
    val date = "$year-$month-$day"

    // The selected size is what the cart receives as the time.
    val time = selectedSizeState.value ?: ""

    if (product != null) {
        cartViewModel.viewModelScope.launch { cartViewModel.addToCartSuspend(product, quantity, label, date, time, product) }
    } else {
        Log.e("CartViewModel", "No se puede agregar un producto nulo al carrito")
        isLoading.value = false
        return
    }

    sheetState.bottomSheetState.hide()
    isLoading.value = false
    isAddedState.value = true
}
