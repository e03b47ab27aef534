package app.cart2

import com.ralvaren.ralvaren.app.core.cart.CartItem

/**
 * Representa el estado actual del carrito en la interfaz de usuario.
 *
 * @property itemCartList Lista de ítems que actualmente están en el carrito. Null si no se ha cargado aún.
 * @property itemsCount Número total de ítems en el carrito. Valor por defecto: 0.
 */
data class CartState (
    val itemCartList: List<CartItem>? = null,
    val itemsCount: Int = 0
)
