package productdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.explore.composables.TripInfoComposables
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem

// ─── ProductTripSummarySection ──────────────────────────────────
class ProductTripSummarySection(private val product: ProductDetailsResponseItem?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val distance = product?.distance ?: ""
        val stops = product?.stops ?: ""
        val duration = product?.duration ?: ""
        val stories = product?.stories ?: ""
        // Any missing field shows as an empty string. Arguments go in duration, stories, distance,
        // stops order, unlike the reads above.
        TripInfoComposables.TripStatsSection(duration, stories, distance, stops)
    }
}
