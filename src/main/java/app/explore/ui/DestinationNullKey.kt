/*
 * Returns null for any destination it is given.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

object DestinationNullKey : (Destinations) -> Any? {
    override fun invoke(item: Destinations): Any? = null
}
