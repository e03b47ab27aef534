/*
 * Draws the category at a given index as a fixed-size card, and a tap on the card logs and
 * forwards the selection.
 */
package app.explore.ui

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import app.explore.composables.CategoryCard
import explore.state.ExploreEffect

@Composable
fun LazyItemScope.CategoryRowItem(
    categories: List<ProductCategory>,
    allCategories: List<ProductCategory>,
    context: Context,
    onCategorySelect: (ExploreEffect) -> Unit,
    index: Int
) {
    // index must lie within categories or the lookup throws; CategoriesRow passes the same list
    // for both parameters.
    val category = categories[index]
    // allCategories, not categories, goes into the click action, so the logged position is
    // measured against that list.
    CategoryCard(
        Modifier.padding(0.dp).width(100.dp).height(150.dp),
        category.id,
        category.name,
        CategoryClickAction(allCategories, category, context, onCategorySelect)
    )
}
