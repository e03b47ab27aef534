/*
 * One-off outcomes of the explore screen: opening a detail or product screen, or showing a toast
 * for known and unknown errors.
 */
package explore

import app.core.ui.ToastData
import app.tours2.ExploreNavigationModel

sealed class ExploreEffect {
    data class NavigateToDetailScreen(
        val model: ExploreNavigationModel
    ) : ExploreEffect()

    data class NavigateToProductDetail(
        val sku: String?,
    ) : ExploreEffect()

    data class Error(
        val toast: ToastData
    ): ExploreEffect()

    data class UnknownError(val toast: ToastData): ExploreEffect()
}
