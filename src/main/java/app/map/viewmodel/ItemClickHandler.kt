/*
 * Wraps an item click callback: it runs the callback with the clicked item first, then sets a
 * shared Boolean state to true.
 */
package app.map.viewmodel

import androidx.compose.runtime.MutableState
import com.zaldelix.feature.experience.domain.model.Item

class ItemClickHandler(
    private val callback: (Item) -> Unit,
    private val visibleState: MutableState<Boolean>
) : (Item) -> Unit {
    override fun invoke(clickedItem: Item) {
        callback.invoke(clickedItem)
        visibleState.value = true
    }
}
