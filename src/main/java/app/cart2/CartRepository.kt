package app.cart2

import com.ralvaren.ralvaren.app.core.cart.CartItem

/**
 * The stored cart: CartStorage keeps it in the "cart" preferences.
 */
interface CartRepository {
    suspend fun getItems(): List<CartItem>

    suspend fun addItem(item: CartItem)

    suspend fun removeItem(item: CartItem)
}
