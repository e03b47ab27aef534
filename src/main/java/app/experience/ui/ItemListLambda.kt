/*
 * Lazy-list item that shows the items in HorizontalPagerContent, draws each page as an ItemCard
 * marked against the selected item, and passes the item from each update to onItemSelected,
 * ignoring the other two update arguments.
 */
package app.experience.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.marquee.HorizontalPagerContent
import com.zaldelix.feature.experience.domain.model.Item
import tour.composables.ItemCard

class ItemListLambda( val items: List<Item>, val selectedItem: Item?, val onItemSelected: (Item) -> Unit ) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, i: Int) {
        // Throws NullPointerException when no item is selected, so callers must set one before
        // this composes.
        val selectedItem = selectedItem!!
        HorizontalPagerContent(
            items = items,
            selectedItem = selectedItem,
            onUpdate = { fling,animateChange,item -> onItemSelected(item) },
            composer = composer,
        content = { item: Item, composer: Composer, i: Int ->  ItemCard(item = item, selectedItem = selectedItem,modifier=null,composer=composer)},
        )
    }
}
