/*
 * Calls onClick with its destination when invoked and adds no logic of its own.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations

class DestinationSelectAction(
    val onClick: (Destinations) -> Unit,
    val destination: Destinations
) : () -> Unit {
    override fun invoke() {
        onClick.invoke(destination)
    }
}
