package app.cart2

import com.ralvaren.ralvaren.app.core.cart.CartItem
import com.google.gson.reflect.TypeToken

/**
 * Clase especializada para permitir que Gson maneje listas genéricas de CartItem.
 *
 * Esto es necesario porque Gson no puede inferir el tipo genérico List<CartItem> automáticamente
 * debido al borrado de tipos en tiempo de ejecución.
 */
class CartItemListType : TypeToken<List<CartItem>>()
