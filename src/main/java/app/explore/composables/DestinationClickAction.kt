/*
 * Binds one destination to a selection callback as a no-argument function, so invoking it calls
 * onSelect(destination).
 */
package app.explore.composables

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

class DestinationClickAction(
    val onSelect: (Destinations) -> Unit,
    val destination: Destinations
):() -> Unit{
    override fun invoke() {
        onSelect.invoke(destination)
    }

}
