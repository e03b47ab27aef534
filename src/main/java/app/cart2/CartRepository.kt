package app.cart2

import com.ralvaren.ralvaren.app.core.cart.CartItem

/** The cart's items: read, add, remove. */
interface CartRepository {
    suspend fun getItems(): List<CartItem>
    suspend fun addItem(item: CartItem)
    suspend fun removeItem(item: CartItem)
}
