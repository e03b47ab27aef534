package app.explore.ui

import com.ralvaren.ralvaren.app.feature.explore.ui.ExploreViewModel
import explore.state.ExploreEffect

class OnUIEventLambda(private val event:ExploreEffect,
    private val viewModel: ExploreViewModel) {

    /**
     * Suspends for as long as the emit call does, so call it from a coroutine.
     */
    suspend operator fun invoke(
    ) {
        // Each navigation effect is re-emitted as a new instance on viewModel.events. Both error
        // effects are dropped here and never reach that flow.
        when (event) {
            is ExploreEffect.NavigateToDetailScreen -> viewModel.events.emit(
                ExploreEffect.NavigateToDetailScreen(
                    destinations = event.destinations,
                    category = event.category,
                    type = event.type,
                    )
            )
            is ExploreEffect.NavigateToProductDetail -> viewModel.events.emit(ExploreEffect.NavigateToProductDetail(event.sku))

            is ExploreEffect.NavigateToInterestViewAll -> viewModel.events.emit(ExploreEffect.NavigateToInterestViewAll(event.grid))
            is ExploreEffect.NavigateToDestinationsViewAll -> viewModel.events.emit(ExploreEffect.NavigateToDestinationsViewAll(event.grid))

            is ExploreEffect.GoBack -> viewModel.events.emit(ExploreEffect.GoBack)

            is ExploreEffect.ErrorEffect -> Unit
            is ExploreEffect.UnknownErrorEffect -> Unit
        }
    }
}
