/*
 * Adds one lazy item per category to the receiving list scope, and CategoryRowItem renders each
 * index.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import explore.state.ExploreEffect

fun LazyListScope.CategoriesRow(
    categories: List<ProductCategory>,
    context: Context,
    onCategorySelect: (ExploreEffect) -> Unit
) {
    val allCategories = categories
    // With a null key, items are tracked by position, and the content type is null for every
    // index.
    items(
        count = allCategories.size,
        key = null,
        contentType = CategoryItemKeyMapper(CategoryNullKey, allCategories)
    ) { index ->
        CategoryRowItem(allCategories, allCategories, context, onCategorySelect, index)
    }
}
