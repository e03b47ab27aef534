/*
 * Zero-argument callback that, when invoked, wraps the whole destination list in a ViewAllGrid
 * with a null first argument and sends a NavigateToInterestViewAll effect.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.ui.ViewAllGrid
import explore.state.ExploreEffect

class ViewAllAction(private val onViewAll: (ExploreEffect) -> Unit, private val destinations: List<Destinations>) : Function0<Unit> {
    override fun invoke() {
        onViewAll(ExploreEffect.NavigateToInterestViewAll(ViewAllGrid(null, destinations)))
    }
}
