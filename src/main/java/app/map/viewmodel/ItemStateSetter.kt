/*
 * Stores whatever item it is called with in the given nullable item state, replacing the previous
 * value.
 */
package app.map.viewmodel

import androidx.compose.runtime.MutableState
import com.zaldelix.feature.experience.domain.model.Item

class ItemStateSetter(
    private val state: MutableState<Item?>
) : (Item) -> Unit {
    override fun invoke(item: Item) {
        state.value = item
    }
}
