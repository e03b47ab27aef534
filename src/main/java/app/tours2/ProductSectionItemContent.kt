/*
 * Renders a product list as a horizontal LazyRow inside a lazy list item, with 20 dp of padding at
 * both ends and 8 dp between cards. The row's items come from ProductLazyRowBuilder, one per
 * product.
 */
package app.tours2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import explore.state.ExploreEffect
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductResponse

class ProductSectionItemContent(
    val products: List<ProductResponse>,
    val context: Context,
    val onProductClick: (ExploreEffect) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val contentPadding = PaddingValues(start = 20.dp, end = 20.dp)
        LazyRow(
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = { ProductLazyRowBuilder(products, context, onProductClick).invoke(this) },
        )
    }
}
