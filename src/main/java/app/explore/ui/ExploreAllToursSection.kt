/*
 * Titles the category cards row Explore all tours.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.explore.composables.sectionWithPadding
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import explore.state.ExploreEffect

@Composable
fun ExploreAllToursSection(
    categories: List<ProductCategory>,
    context: Context,
    onCategorySelect: (ExploreEffect) -> Unit
) {
    // The same context and callback go straight through to CategoriesSection and from there to
    // each card's click action.
    sectionWithPadding("Explore all tours", null, null, listOf("all", "tours")) {
        CategoriesSection(categories, context, onCategorySelect)
    }
}
