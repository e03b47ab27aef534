/*
 * Lets a callback that needs a non-null item accept a nullable one: non-null items are forwarded
 * and null is ignored.
 */
package app.map.viewmodel

import com.zaldelix.feature.experience.domain.model.Item

internal class ItemSelectHandler(private val onItemSelected: (Item) -> Unit) : Function1<Item?, Unit> {
    override fun invoke(item: Item?) {
        item?.let(onItemSelected::invoke)
    }
}
