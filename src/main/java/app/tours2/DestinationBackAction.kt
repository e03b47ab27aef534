/*
 * Handles a back press on the destination detail screen, using the model's destination list as a
 * stack. When the list has more than one entry, the top is dropped and the new top is shown at
 * once from cached child destinations, then a refresh is launched. When it has one entry or none,
 * the navigator leaves the screen.
 */
package app.tours2

import androidx.lifecycle.viewModelScope
import app.cache.CacheStore
import app.core.ui.ToastData
import explore.state.ExploreEffect
import app.navigation.di.AppNavigator
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.ui.detail.ui.ExploreDetailViewModel
import kotlinx.coroutines.launch

class DestinationBackAction(
    val model: ExploreDetailViewModel,
    val navigator: AppNavigator,
) : () -> Unit {
    override fun invoke() {
        val e = this@DestinationBackAction.model.destination
        // For example, [A, B, C] drops C and shows B, while [A] pops nothing and navigates back.
        if (e.size > 1) {
            e.removeAt(e.lastIndex)
            val destinations = e.lastOrNull()
            model.viewModelScope.launch {
                val replaceTop = false
                val x = destinations
                if (x != null) {
                    val empty = this@DestinationBackAction.model.destination.isEmpty()
                    val e1 = this@DestinationBackAction.model.destination
                    if (!empty) {
                        val previous = e1.lastOrNull()
                        // B is normally already on top, so it is added again only if the last id
                        // differs or the list is empty.
                        if (previous?.id != x.id) {
                            e1.add(x)
                        }
                    } else {
                        e1.add(x)
                    }
                    // Loading is set first, and getDetailState is read again so the next copy
                    // keeps that flag.
                    val b = this@DestinationBackAction.model.getDetailState().copy(loading = true, hideWelcome = replaceTop)
                    val detailState = this@DestinationBackAction.model.detailState
                    detailState.value = b
                    val b1 = this@DestinationBackAction.model.getDetailState()
                    val id = x.id
                    // A null id becomes -1, so the filter keeps only cached destinations whose
                    // parentId is -1.
                    val i = id ?: -1
                    val list = CacheStore.getCachedDestinations() as List<Destinations>?
                    val list1 = list?.filter { it.parentId == i }
                    detailState.value = b1.copy(destinationsList = list1, destination = x)
                    if (replaceTop) {
                        this@DestinationBackAction.model.refresh(null, x.id.toString(), null)
                    } else {
                        this@DestinationBackAction.model.refresh(x.id.toString(), null, null)
                    }
                } else {
                    val effect = ExploreEffect.Error(ToastData(description = "Error: Details not exist !!!"))
                    this@DestinationBackAction.model.stateHolder.send(effect)
                }
            }
        } else {
            navigator.navigateBack()
        }
    }
}
