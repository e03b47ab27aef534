/*
 * Renders one product from a fixed list as a tour card in a lazy list, followed by a 24dp gap. The
 * list, the context and the click callback are captured at construction. Each call takes an index,
 * reads that product, derives display values from it and passes them to the card. Tapping the card
 * sends a navigate-to-detail effect carrying the product's SKU to the callback.
 */
package app.tours2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.explore.composables.TourItemCard
import app.session.formatDuration
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse
import explore.state.ExploreEffect

class ProductItemContent(
    private val products: List<ProductResponse>,
    private val context: Context,
    private val onProductClick: (ExploreEffect) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must fall within products, or this line throws.
        val product = products[index]
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 12.dp)
        val titleCard = product.title
        val averageRating = product.averageRating
        val ratingCount = product.ratingCount
        val duration = formatDuration(product.duration)
        val salesPrice = product.salesPrice
        val retailPrice = product.retailPrice
        // Only the number of languages is passed on; a null list counts as zero.
        val languages = product.languages?.size ?: 0
        val imageCard = product.productImage
        // True only when some category name equals "Virtual Tours" exactly. Null categories give
        // false.
        val hasVirtualTour = product.categories?.any {
            it.name == "Virtual Tours"
        } ?: false
        // The first category's name labels the card. It is empty when there are no categories or
        // that name is null.
        val category = product.categories?.firstOrNull()?.name ?: ""

        TourItemCard(
            modifier = modifier,
            title = titleCard,
            rating = averageRating,
            reviewCount = ratingCount,
            duration = duration,
            has360Images = hasVirtualTour,
            originalPrice = salesPrice,
            price = retailPrice,
            audioLanguages = languages,
            category = category,
            imageDescription = imageCard,
            onFavoriteClick = { isFavorite ->
                Toast.makeText(context, "The tour isFavorite1 $isFavorite", Toast.LENGTH_SHORT).show()
            },
            onItemClick = {
                onProductClick(
                    ExploreEffect.NavigateToProductDetail(
                        product.sku
                    )
                )
            }
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}
