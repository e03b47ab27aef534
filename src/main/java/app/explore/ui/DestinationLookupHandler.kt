/*
 * Sets the view model's selectedDestination to the first top destination with a matching id. It
 * becomes null when nothing matches or topDestinations is null.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel

class DestinationLookupHandler(
    private val model: ExploreViewModel
) : (Int?) -> Unit {
    override fun invoke(id: Int?) {
        val destination = model.currentState().topDestinations?.firstOrNull { it.id == id }
        model.uiState.value = model.currentState().copy(selectedDestination = destination)
    }
}
