/*
 * Forwards explore effects from the detail UI to the view model's state holder inside
 * viewModelScope, so callers need not suspend. Detail-screen navigation goes on as a copy, product
 * navigation is rebuilt with the same sku, and all other effects are dropped.
 */
package app.tours2

import androidx.lifecycle.viewModelScope
import explore.state.ExploreEffect
import com.ralvaren.ralvaren.app.feature.explore.ui.detail.ui.ExploreDetailViewModel
import kotlinx.coroutines.launch

class ExploreDetailUiEventHandler(
    val viewModel: ExploreDetailViewModel,
) : (ExploreEffect) -> Unit {
    override fun invoke(effect: ExploreEffect) {
        viewModel.viewModelScope.launch {
            if (effect is ExploreEffect.NavigateToDetailScreen) {
                viewModel.stateHolder.send(effect.copy())
            } else if (effect !is ExploreEffect.NavigateToProductDetail) {
                // Error effects are not forwarded
            } else {
                val sku = effect.sku
                viewModel.stateHolder.send(ExploreEffect.NavigateToProductDetail(sku))
            }
        }
    }
}
