/*
 * Binds one cart item to a click handler; invoking it passes that item.
 */
package app.cart.ui

import com.ralvaren.ralvaren.app.core.cart.CartItem

internal class CartItemClickAction(
    private val onItemClick: (CartItem) -> Unit,
    private val item: CartItem
) : () -> Unit {

    override fun invoke() {
        onItemClick(item)
    }
}
