package app.cart2

import com.ralvaren.ralvaren.app.core.cart.CartViewModel

/**
 * Acción para obtener los ítems actuales del carrito desde el repositorio
 * y actualizar el estado del ViewModel.
 *
 * @param viewModel Referencia al ViewModel que contiene el estado y repositorio.
 */
class GetCartItemsAction(private val viewModel: CartViewModel) {

    /**
     * Función operador invocada para ejecutar la acción.
     *
     * Obtiene la lista de ítems del repositorio y actualiza el estado del ViewModel.
     */
    suspend operator fun invoke() {
        // Obtiene la lista actual de ítems del repositorio
        val items = viewModel.cartRepository.getItems()

        // Obtiene el estado actual del carrito en el ViewModel
        val currentState = viewModel.state

        // Copia el estado actual con los ítems actualizados y su cantidad
        viewModel._state.value = currentState.copy(
            itemCartList = items,
            itemsCount = items.size
        )
    }
}
