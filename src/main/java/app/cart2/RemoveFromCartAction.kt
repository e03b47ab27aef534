package app.cart2

import android.util.Log
import com.ralvaren.ralvaren.app.core.cart.CartItem
import com.ralvaren.ralvaren.app.core.cart.CartViewModel

/**
 * Acción para eliminar un ítem específico del carrito y actualizar el estado del ViewModel.
 *
 * @param viewModel Referencia al ViewModel que contiene el estado y repositorio.
 * @param item Ítem del carrito que se desea eliminar.
 */
class RemoveFromCartAction(
    private val viewModel: CartViewModel,
    private val  item: CartItem
) {

    /**
     * Función operador invocada para ejecutar la acción.
     *
     * Elimina el ítem del repositorio, actualiza la lista de ítems en el estado y registra logs.
     */
    suspend operator fun invoke() {
        // Elimina el ítem del repositorio
        viewModel.cartRepository.removeItem(item)

        // Obtiene la lista actualizada de ítems después de la eliminación
        val items = viewModel.cartRepository.getItems()

        // Obtiene el estado actual del ViewModel
        val currentState = viewModel.state

        // Copia el estado actual con la lista de ítems actualizada
        viewModel._state.value = currentState.copy(
            itemCartList = items,
            itemsCount = items.size
        )

        // Logs para depuración de eliminación y estado actual del carrito
        Log.e("CartViewModel", "Producto eliminado del carrito: ${item.product.sku}")
        // The SKUs come from the list re-read after removal, so they show what is stored.
        // itemsCount above counts entries, so two equal items count as 2.
        val skuList = items.map { it.product.sku }
        // Logged at error level.
        Log.e("CartViewModel", "Lista de productos en el carrito: $skuList")
    }
}
