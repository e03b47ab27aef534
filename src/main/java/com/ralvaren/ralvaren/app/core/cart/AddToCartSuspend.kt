/*
 * Builds a cart entry from a product and the chosen passengers, language, date and time, saves it
 * through the view model's repository, then reloads every stored item into state.
 */
package com.ralvaren.ralvaren.app.core.cart

import android.util.Log

import app.cart2.CartState
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem

// Función extensión para añadir al carrito
suspend fun CartViewModel.addToCartSuspend(
    product: ProductDetailsResponseItem,
    passengerCount: Int,
    language: String,
    date: String,
    time: String,
    productDetails: ProductDetailsResponseItem
) {
    // Lógica para obtener el precio correcto
    val priceString = if (!product?.salesPrice.isNullOrBlank()) {
        product.salesPrice
    } else {
        product?.retailPrice ?: "0"
    }
    // A non-blank salesPrice wins over retailPrice; stripping the euro sign turns "12.50€" into
    // 12.5, and text that still fails to parse becomes 0.
    val price = priceString?.replace("€", "")?.toFloatOrNull() ?: 0f

    val cartItem = CartItem(
        product = product,
        passengerCount = passengerCount,
        language = language,
        unitPrice = price,
        totalPrice = price * passengerCount,
        date = date,
        time = time
    )
    cartRepository.addItem(cartItem)
    val items = cartRepository.getItems()
    // Reading the list back from the repository keeps itemsCount equal to the stored list size.
    _state.value = CartState(itemCartList = items, itemsCount = items.size)
    Log.e("CartViewModel", "Producto agregado al carrito: ${productDetails.sku}")
    Log.e("CartViewModel", "Lista de productos en el carrito: ${state.itemCartList?.map { it.product.sku }}")
}
