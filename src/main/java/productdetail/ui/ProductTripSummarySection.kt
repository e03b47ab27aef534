package productdetail.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.explore.composables.TripStatsSection
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductDetailsResponseItem

// ─── ProductTripSummarySection ──────────────────────────────────
class ProductTripSummarySection(private val product: ProductDetailsResponseItem?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val distance = product?.distance ?: ""
        val stops = product?.stops ?: ""
        val duration = product?.duration ?: ""
        val stories = product?.stories ?: ""
        // Any missing field shows as an empty string. The minutes slot takes the duration ("1h 30m")
        // counted in minutes.
        val hours = Regex("(\\d+)\\s*h").find(duration)?.groupValues?.get(1)?.toInt() ?: 0
        val minutes = Regex("(\\d+)\\s*m").find(duration)?.groupValues?.get(1)?.toInt() ?: 0
        TripStatsSection((hours * 60 + minutes).toString(), stories, distance, stops)
    }
}
