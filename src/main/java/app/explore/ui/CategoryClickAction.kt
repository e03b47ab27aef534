/*
 * On a category tap, logs a click_explore analytics event that describes the category, then asks
 * onCategorySelect to open that category's detail screen.
 */
package app.explore.ui

import analytics.AnalyticsLogger
import android.content.Context
import androidx.core.os.bundleOf
import com.ralvaren.ralvaren.app.feature.explore.domain.model.products.ProductCategory
import explore.state.DetailType
import explore.state.ExploreEffect

class CategoryClickAction(
    val categories: List<ProductCategory>,
    val category: ProductCategory,
    val context: Context,
    val onCategorySelect: (ExploreEffect) -> Unit
) : () -> Unit {
    override fun invoke() {
        // position comes from indexOf, so it is the first equal entry, or -1 when category is not
        // in categories; the category entry always holds the fixed text Category.
        val bundle = bundleOf(
            "category" to "Category",
            "position" to categories.indexOf(category),
            "name" to category.name,
            "sku" to "",
        )
        // The event is logged before onCategorySelect, so an exception from the effect never skips it.
        AnalyticsLogger.logEvent(context, "click_explore", bundle)

        onCategorySelect.invoke(
            ExploreEffect.NavigateToDetailScreen(null, category, DetailType.CategoryType)
        )
    }
}
