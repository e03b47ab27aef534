/*
 * Lazy-list item that renders the all-tours section for the given product categories inside
 * FadeScaleVisibility, forwarding category clicks as ExploreEffect values.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.core.ui.FadeScaleVisibility
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import explore.state.ExploreEffect

@Composable
fun LazyItemScope.ProductCategoriesItem(isLoading: MutableState<Boolean>, categories: List<ProductCategory>, context: Context, onCategoryClick: (ExploreEffect) -> Unit) {
    // The flag is inverted, so the section's visibility follows isLoading turning false.
    FadeScaleVisibility(!isLoading.value) {
        ExploreAllToursSection(categories, context, onCategoryClick)
    }
}
