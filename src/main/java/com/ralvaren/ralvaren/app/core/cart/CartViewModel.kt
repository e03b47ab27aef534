package com.ralvaren.ralvaren.app.core.cart

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.cart2.CartRepository
import app.cart2.CartState
import app.cart2.GetCartItemsAction
import app.cart2.RemoveFromCartAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class CartViewModel @Inject constructor(val cartRepository: CartRepository) : ViewModel() {
    val _state = mutableStateOf(CartState())
    val state: CartState
        get() = _state.value

    init {
        // Until this load finishes, state holds an empty CartState. itemsCount is always set to the
        // size of the same items list.
        viewModelScope.launch {
            val items = cartRepository.getItems()
            _state.value = CartState(itemCartList = items, itemsCount = items.size)
        }
    }

    /**
     * Each resume re-reads the stored cart, so a screen shows items added elsewhere.
     */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) viewModelScope.launch { GetCartItemsAction(this@CartViewModel)() }
    }

    fun removeFromCart(item: CartItem) {
        viewModelScope.launch { RemoveFromCartAction(this@CartViewModel, item)() }
    }
}
