package app.tours2

import app.cache.CacheStore
import app.core.ui.ToastData
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.ui.detail.ui.ExploreDetailViewModel
import explore.state.ExploreEffect

/**
 * Pushes the destination on the history (unless it is already on top), shows its cached child
 * destinations and loads its tours: by interest when it comes from the interests, else by
 * destination.
 */
suspend fun LoadDestinationCoroutine(destination: Destinations?, viewModel: ExploreDetailViewModel, fromInterests: Boolean) {
    if (destination == null) {
        viewModel.stateHolder.send(ExploreEffect.Error(ToastData(description = "Error: Details not exist !!!")))
        return
    }
    if (viewModel.destination.lastOrNull()?.id != destination.id) viewModel.destination.add(destination)
    viewModel.detailState.value = viewModel.getDetailState().copy(loading = true, hideWelcome = fromInterests)
    // A null id filters on parentId -1; a null cache leaves destinationsList null.
    @Suppress("UNCHECKED_CAST")
    val children = (CacheStore.getCachedDestinations() as List<Destinations>?)?.filter { it.parentId == (destination.id ?: -1) }
    viewModel.detailState.value = viewModel.getDetailState().copy(destinationsList = children, destination = destination)
    if (fromInterests) viewModel.refresh(null, destination.id?.toString(), null) else viewModel.refresh(destination.id?.toString(), null, null)
}
