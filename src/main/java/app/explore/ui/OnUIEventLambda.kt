/*
 * Replays one ExploreEffect, fixed at construction, into the view model by calling sendUiEffect
 * with an equivalent effect.
 */
package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import explore.state.ExploreEffect

/**
 * Holds a single event, so each effect needs its own instance, and invoking one instance twice
 * sends its effect twice.
 */
class OnUIEventLambda(private val event:ExploreEffect,
    private val viewModel: ExploreViewModel) {

    /**
     * invoke is suspend, so callers must run it inside a coroutine.
     */
    suspend operator fun invoke(
    ) {
        // Each navigation or modal effect is re-emitted as a new instance on viewModel.events. Both
        // error effects are dropped here and never reach that flow.
        when (event) {
            is ExploreEffect.NavigateToDetailScreen -> viewModel.sendUiEffect(
                ExploreEffect.NavigateToDetailScreen(
                    destination = event.destination,
                    category = event.category,
                    type = event.type,
                    )
            )
            is ExploreEffect.NavigateToProductDetail -> viewModel.sendUiEffect(ExploreEffect.NavigateToProductDetail(event.sku))

            is ExploreEffect.NavigateToInterestViewAll -> viewModel.sendUiEffect(ExploreEffect.NavigateToInterestViewAll(event.grid))
            is ExploreEffect.NavigateToDestinationsViewAll -> viewModel.sendUiEffect(ExploreEffect.NavigateToDestinationsViewAll(event.grid))

            is ExploreEffect.GoBack -> viewModel.sendUiEffect(ExploreEffect.GoBack)
            is ExploreEffect.ShowModal -> viewModel.sendUiEffect(ExploreEffect.ShowModal(event.modal))

            is ExploreEffect.Error -> Unit
            is ExploreEffect.UnknownError -> Unit
        }
    }
}
