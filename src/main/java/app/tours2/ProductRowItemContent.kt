/*
 * Draws one product as a TourItemCard. It reads the product at the given index, derives display
 * values such as the formatted duration, language count and category label, and wires the card's
 * click to a navigation effect.
 */
package app.tours2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.explore.composables.TourItemCard
import explore.state.ExploreEffect
import app.session.formatDuration
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse

class ProductRowItemContent(
    val products: List<ProductResponse>,
    val context: Context,
    val onProductClick: (ExploreEffect) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within products, and ProductLazyRowBuilder passes indices from 0 until
        // products.size.
        val response = this@ProductRowItemContent.products[index]
        val modifier = Modifier.fillMaxWidth(1.0f)
        val modifier1 = modifier.padding(bottom = 12.dp)
        val title = response.title
        val averageRating = response.averageRating
        val ratingCount = response.ratingCount
        val duration = formatDuration(response.duration)
        val salesPrice = response.salesPrice
        val retailPrice = response.retailPrice
        val languages = response.languages
        // A null language list counts as 0 languages.
        val languageCount = languages?.size ?: 0
        val productImage = response.productImage
        val categories = response.categories
        // A product is a virtual tour only if one of its category names matches "Virtual Tours"
        // exactly, in any position.
        val category = categories?.firstOrNull { it.name == "Virtual Tours" }
        val isVirtualTour = category != null
        // The label is the first category's name, or an empty label when categories are null or
        // empty or that name is null.
        val name = categories?.firstOrNull()?.name ?: ""
        TourItemCard(
            modifier1,
            title,
            averageRating,
            ratingCount,
            duration,
            salesPrice,
            retailPrice,
            languageCount,
            name,
            productImage,
            isVirtualTour,
            false,
            FavoriteToastHandler2(context),
            ProductClickAction(onProductClick, response),
        )
    }
}
