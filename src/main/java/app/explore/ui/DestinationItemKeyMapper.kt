/*
 * Maps an index to keyFunction of the item at that index, and out-of-range indices throw.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

class DestinationItemKeyMapper(
    val keyFunction: (Destinations) -> Any?,
    val items: List<Destinations>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyFunction(item)
    }
}
