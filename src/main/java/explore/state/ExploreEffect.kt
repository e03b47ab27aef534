/*
 * Sealed set of one-shot events for the explore screen: error toasts, going back, a modal, and
 * navigation to detail or view-all screens. Each case carries only the data its target needs.
 */
package explore.state

import app.core.ui.ModalData
import app.core.ui.ToastData
import com.ralvaren.ralvaren.app.feature.explore.domain.model.explore.Destinations
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import com.ralvaren.ralvaren.app.feature.explore.ui.ViewAllGrid

sealed class ExploreEffect {
    data class Error(val toast: ToastData) : ExploreEffect()
    data class UnknownError(val toast: ToastData) : ExploreEffect()
    data object GoBack : ExploreEffect()
    data class ShowModal(val modal: ModalData) : ExploreEffect()
    /**
     * Both payloads default to null, so a caller sets whichever one fits the given type.
     */
    data class NavigateToDetailScreen(
        val destination: Destinations? = null,
        val category: ProductCategory? = null,
        val type: DetailType
    ) : ExploreEffect()

    data class NavigateToDestinationsViewAll(val grid: ViewAllGrid) : ExploreEffect()
    data class NavigateToInterestViewAll(val grid: ViewAllGrid) : ExploreEffect()
    data class NavigateToProductDetail(val sku: String?) : ExploreEffect()
}
