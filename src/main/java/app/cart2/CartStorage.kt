package app.cart2

import android.content.Context
import android.content.SharedPreferences
import com.ralvaren.ralvaren.app.core.cart.CartItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Implementación del repositorio del carrito que guarda los ítems usando SharedPreferences.
 * Sincroniza los datos en un StateFlow para observar cambios reactivos.
 *
 * @param context Contexto usado para obtener SharedPreferences.
 * @param gson Instancia de Gson para serializar/deserializar la lista de ítems.
 */
class CartStorage(context: Context, val gson: Gson) : CartRepository {

    // SharedPreferences donde se almacena la lista de ítems del carrito
    val preferences: SharedPreferences = context.getSharedPreferences("cart", Context.MODE_PRIVATE)

    // Clave para almacenar la lista en las preferencias
    val cartKey = "CART_ITEMS"

    // Flujo mutable que mantiene la lista de ítems en memoria y actualiza cambios
    val cartItems = MutableStateFlow<List<CartItem>>(emptyList())

    /**
     * Loads from disk on the constructing thread, so cartItems starts with the stored list instead
     * of empty.
     */
    init {
        // Al crear la instancia, carga los ítems guardados y actualiza el flujo
        cartItems.value = loadItems()
    }

    /**
     * Devuelve la lista actual de ítems del carrito.
     * @return List<CartItem> almacenados.
     */
    override suspend fun getItems(): List<CartItem> {
        // Reads preferences again on every call instead of returning cartItems.value.
        return loadItems()
    }

    /**
     * Elimina un ítem específico de la lista y actualiza el almacenamiento y el flujo.
     * @param item Ítem a eliminar.
     */
    override suspend fun removeItem(item: CartItem) {
        // Carga la lista, elimina el ítem y guarda la nueva lista
        val items = loadItems().toMutableList().apply { remove(item) }
        // remove drops only the first equal item. If none matches, the unchanged list is still
        // saved and emitted.
        saveItems(items)
        // Actualiza el flujo con la nueva lista
        cartItems.value = items
    }

    /**
     * Agrega un nuevo ítem a la lista y actualiza el almacenamiento y el flujo.
     * @param item Ítem a agregar.
     */
    override suspend fun addItem(item: CartItem) {
        // Carga la lista, agrega el ítem y guarda la lista actualizada
        val items = loadItems().toMutableList().apply { add(item) }
        // The store is written before the flow is updated, so observers only see lists already
        // saved.
        saveItems(items)
        cartItems.value = items
    }

    /**
     * Carga desde SharedPreferences la lista de ítems almacenada.
     * La convierte desde JSON usando Gson.
     * @return Lista de CartItem o lista vacía si no hay datos.
     */
    fun loadItems(): List<CartItem> {
        // A missing key means an empty cart, not an error.
        val json = preferences.getString(cartKey, null) ?: return emptyList()
        val type = CartItemListType().type
        return gson.fromJson(json, type)
    }

    /**
     * Guarda la lista de ítems en SharedPreferences.
     * Convierte la lista a JSON con Gson antes de almacenar.
     * @param items Lista de CartItem a guardar.
     */
    fun saveItems(items: List<CartItem>) {
        // The whole list is stored as one JSON array string, replacing the previous value. apply
        // updates the in-memory preferences at once, so the next loadItems sees it.
        val json = gson.toJson(items)
        preferences.edit().putString(cartKey, json).apply()
    }
}
