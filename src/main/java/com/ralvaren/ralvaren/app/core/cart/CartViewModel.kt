package com.ralvaren.ralvaren.app.core.cart

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.cart2.CartRepository
import app.cart2.CartState

import kotlinx.coroutines.launch

class CartViewModel(val cartRepository: CartRepository) : ViewModel() {
    val _state = mutableStateOf(CartState())
    val state: CartState
        get() = _state.value

    init {
        // Until this load finishes, state holds an empty CartState. itemCount is always set to the
        // size of the same items list.
        viewModelScope.launch {
            val items = cartRepository.getItems()
            _state.value = CartState(items = items, itemCount = items.size)
        }
    }
}
