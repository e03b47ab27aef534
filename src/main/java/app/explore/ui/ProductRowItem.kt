/*
 * Renders products as a horizontally scrolling carousel of TourItemCard views. Each card reads its
 * fields straight from the product at its index. The language count falls back to 0 when languages
 * is null. The category label comes from the first category, or is blank when there is none. The
 * virtual flag is set only when some category is named exactly "Virtual Tours". A favorite tap
 * only shows a toast. A card click logs an analytics event first and then sends
 * NavigateToProductDetail with the product's sku through onUiEvent.
 */
package app.explore.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.explore.composables.TourItemCard
import app.session.formatDuration
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import explore.state.ExploreEffect
import analytics.AnalyticsLogger

/**
 * Shows the allProducts in a horizontal carousel. A click on a card is logged to analytics and then
 * forwarded through onEvent.
 */
@Composable
fun LazyItemScope.ProductRowItem(allProducts: List<ProductResponse>, context: Context, onUiEvent: (ExploreEffect) -> Unit) {

    // The row composes only the cards that are visible. Its 8dp spacing goes between cards only,
    // and the 20dp padding goes around the row's ends.
    LazyRow(
        contentPadding = PaddingValues(start = 20.dp, end = 20.dp),  // Padding on the left and right of the carousel
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // No key is given, so items are identified by position. LazyRowNullKey makes every
        // contentType null. The logged position uses indexOf, which returns the first equal
        // element. If products at indices 1 and 4 compare equal, a click on index 4 logs position
        // 1.
        items(count = allProducts.size, contentType = { index -> LazyRowNullKey(allProducts[index]) }) {subCategoryIndex ->
            TourItemCard(
                modifier = Modifier.fillMaxWidth(1f),
                title = allProducts[subCategoryIndex].title,
                rating = allProducts[subCategoryIndex].averageRating,
                reviewCount = allProducts[subCategoryIndex].ratingCount,
                formatDuration(allProducts[subCategoryIndex].duration),
                allProducts[subCategoryIndex].salesPrice,
                allProducts[subCategoryIndex].retailPrice,
                allProducts[subCategoryIndex].languages?.size ?: 0,
                allProducts[subCategoryIndex].categories?.getOrNull(0)?.name ?: "",
                allProducts[subCategoryIndex].productImage,
                allProducts[subCategoryIndex].categories?.find { it.name == "Virtual Tours" } != null,
                onFavoriteClick = { isFavorite: Boolean ->
                    Toast.makeText(context, "The tour isFavorite1 ${isFavorite}", Toast.LENGTH_SHORT)
                        .show()
                },
                onItemClick = {
                    AnalyticsLogger.logEvent(context, "click_explore",
                        bundleOf(
                            "category" to "Product",
                            "position" to allProducts.indexOf(allProducts[subCategoryIndex]),
                            "name" to allProducts[subCategoryIndex].title,
                            "sku" to allProducts[subCategoryIndex].sku
                        )
                    )
                    onUiEvent.invoke(ExploreEffect.NavigateToProductDetail(allProducts[subCategoryIndex].sku))
                })
        }
    }

}
